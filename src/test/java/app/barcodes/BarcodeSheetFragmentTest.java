package app.barcodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartApp;

/** The barcode sheet shows the stored card's barcode, hides the tooltip once swiped and keeps the auto-display choice. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class BarcodeSheetFragmentTest {

    private static BarcodeSheetFragment showSheet() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.setTheme(R.style.AppTheme);
        BarcodeSheetFragment sheet = new BarcodeSheetFragment();
        sheet.show(host.getSupportFragmentManager(), "barcode_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        return sheet;
    }

    @Test
    public void memberCardPageShowsTheSpacedNumberAndItsBarcodeAndTheChoicesAreStored() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        prefs.edit().putString("user", "{\"card_number\":\"6000000000000001\"}")
                .putString("data", "{\"onecard_number\":\"7000000000000009\"}").commit();
        BarcodeSheetFragment sheet = showSheet();
        View root = sheet.requireView();

        assertEquals("6000 0000 0000 0001", ((TextView) root.findViewById(R.id.card_number)).getText().toString());
        assertNotNull(((ImageView) root.findViewById(R.id.barcode_image)).getDrawable());

        CheckBox autoDisplay = root.findViewById(R.id.check_box);
        autoDisplay.performClick();
        assertFalse(prefs.getBoolean("IS_AUTO_DISPLAY_ENABLED", true));

        ((ViewPager) root.findViewById(R.id.pager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.tool_tip_container).getVisibility());
        assertEquals(true, prefs.getBoolean("IS_TOOLTIP_DISABLED", false));
    }
}
