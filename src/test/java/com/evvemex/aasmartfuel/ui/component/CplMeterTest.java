package com.evvemex.aasmartfuel.ui.component;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The rewards tab's cents-per-litre meter: how a discount is split into its three digits. */
@RunWith(RobolectricTestRunner.class)
public class CplMeterTest {

    private CplMeter meter() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setTheme(com.evvemex.aasmartfuel.R.style.AppTheme);
        return new CplMeter(activity, Robolectric.buildAttributeSet().build());
    }

    private static String digits(CplMeter meter) {
        return "" + meter.digit1.getText() + meter.digit2.getText() + meter.digit3.getText();
    }

    @Test
    public void wholeTenthsAndRoundedHundredthsInWhite() {
        CplMeter meter = meter();
        meter.setCpl(1.239f);
        assertEquals("124", digits(meter));
        assertEquals(Color.WHITE, meter.digit1.getCurrentTextColor());
        assertEquals(Color.WHITE, meter.digit3.getCurrentTextColor());
    }

    @Test
    public void belowOneCentDimsTheWholeDigit() {
        CplMeter meter = meter();
        meter.setCpl(0.5f);
        assertEquals("050", digits(meter));
        assertEquals(meter.getResources().getColor(com.evvemex.aasmartfuel.R.color.white_10), meter.digit1.getCurrentTextColor());
        assertEquals(Color.WHITE, meter.digit2.getCurrentTextColor());
    }

    @Test
    public void zeroShowsZeroInEveryDigitDimmed() {
        CplMeter meter = meter();
        meter.setCpl(3.45f);
        meter.setCpl(0f);
        assertEquals("000", digits(meter));
        assertEquals(meter.getResources().getColor(com.evvemex.aasmartfuel.R.color.white_10), meter.digit1.getCurrentTextColor());
    }
}
