package com.evvemex.aasmartfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import backend.BackendStore;

import com.evvemex.aasmartfuel.ui.passcode.ChangePasscodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import start.SignedIn;
import start.StartApp;

/** Turning the passcode on asks for the account password (checked at the stand-in) first; turning it off removes it. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class PasscodeActivityTest {

    private static EditText editTextIn(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editTextIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void answer(String password) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText field = editTextIn(dialog.getWindow().getDecorView());
        field.setText(password);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void passcodeIsSetUpOnlyAfterTheRightPasswordAndTurnedOffAtOnce() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedIn.seedUser(app);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("data", "{\"aaMember\":\"N\"}").commit();
        PasscodeActivity activity = Robolectric.buildActivity(PasscodeActivity.class).setup().get();
        assertEquals("Turn Passcode on", activity.getBinding().footerTxt.getText().toString());
        assertEquals(View.GONE, activity.getBinding().leftContainer.getVisibility());

        activity.getBinding().contentContainer.performClick();
        answer("wrong-password");
        assertTrue("no refusal", SignedIn.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("The password is incorrect.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).peekNextStartedActivity());

        activity.getBinding().contentContainer.performClick();
        answer(BackendStore.SEED_PASSWORD);
        assertTrue("not let through", SignedIn.await(() -> shadowOf(app).peekNextStartedActivity() != null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ChangePasscodeActivity.class.getName(), next.getComponent().getClassName());

        // back with a passcode stored (ChangePasscodeActivityTest covers the entry): the screen offers to turn it off
        prefs.edit().putString("passcode", "1234").commit();
        activity.updatePasscodeState();
        assertEquals("Turn Passcode off", activity.getBinding().footerTxt.getText().toString());
        assertEquals(View.VISIBLE, activity.getBinding().leftContainer.getVisibility());
        activity.getBinding().contentContainer.performClick();
        assertNull(prefs.getString("passcode", null));
        assertEquals("Turn Passcode on", activity.getBinding().footerTxt.getText().toString());
    }
}
