package com.evvemex.aasmartfuel.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cardscan.ScanCallbacks;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.UnregisterdCardDetailActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.StartApp;

/** A scanned free card asks for its security code, checked at the stand-in, then opens the unregistered-card screen. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ScanBarcodeActivityTest {

    @Test
    public void scannedFreeCardWithItsCodeOpensTheUnregisteredCardScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ScanBarcodeActivity activity = Robolectric.buildActivity(ScanBarcodeActivity.class).setup().get();

        activity.findViewById(R.id.enter_card_no_btn).performClick();
        assertEquals(CardDetailsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        new ScanCallbacks(activity).onDecoded(new Result("6000000000000002", null, null, BarcodeFormat.CODE_128));
        assertTrue("no security-code dialog", SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText code = findEdit(dialog.getWindow().getDecorView());
        code.setText("4321");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue("no next screen", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnregisterdCardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6000000000000002", next.getStringExtra("BARCODE"));
        assertEquals("4321", next.getStringExtra("PIN"));
    }

    @Test
    public void errorWithoutMessageShowsTheErrorDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.CAMERA");
        ScanBarcodeActivity activity = Robolectric.buildActivity(ScanBarcodeActivity.class).setup().get();

        activity.getViewModel().errorMessage.setValue(null);
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    private static EditText findEdit(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEdit(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
