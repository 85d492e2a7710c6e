package com.evvemex.aasmartfuel.ui.passcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.R;

import in.aabhasjindal.otptextview.OtpTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The new passcode typed on the change-passcode screen is stored once all four digits are in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasscodeActivityTest {

    @Test
    public void fourDigitsAreStoredAsThePasscodeAndTheScreenCloses() {
        ActivityController<ChangePasscodeActivity> controller = Robolectric.buildActivity(ChangePasscodeActivity.class).setup();
        ChangePasscodeActivity activity = controller.get();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        OtpTextView otpView = activity.findViewById(R.id.otp_view);

        otpView.setText("123");
        assertNull(preferences.getString("passcode", null));

        otpView.setText("1234");
        assertEquals("1234", preferences.getString("passcode", null));
        assertTrue(activity.isFinishing());
    }
}
