package com.evvemex.aasmartfuel.ui.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import app.databinding.AccountFormBinding;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedInSync;
import start.StartApp;

/** The feedback form, filled on the screen and sent (with a reCAPTCHA token) to the backend stand-in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SendFeedbackActivityTest {

    @Test
    public void aFilledFormIsSentAndTheThanksDialogClosesTheScreen() throws Exception {
        SignedInSync.seed(RuntimeEnvironment.getApplication());
        SendFeedbackActivity activity = Robolectric.buildActivity(SendFeedbackActivity.class).setup().get();
        AccountFormBinding form = activity.getBinding();
        form.emailEdit.setText("Alex Sample");                 // name_edit_text
        form.addressEdit.setText("alex.sample@example.com");   // email_edit_text
        form.phoneEdit.setText("0400000000");
        form.nameEdit.setText("The app is great");             // message_edit_text
        form.femaleRadio.setChecked(true);                     // happy
        form.submitBtn.performClick();

        assertTrue(SignedInSync.settleUntil(() -> ShadowDialog.getLatestDialog() != null, 20));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(SignedInSync.texts(dialog.getWindow().getDecorView()).toString(),
                SignedInSync.texts(dialog.getWindow().getDecorView()).contains(activity.getString(R.string.feedback_sent)));
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBadFormMarksItsFieldsOnTheScreenAndSendsNothing() throws Exception {
        SendFeedbackActivity activity = Robolectric.buildActivity(SendFeedbackActivity.class).setup().get();
        AccountFormBinding form = activity.getBinding();
        form.addressEdit.setText("not-an-email");
        form.submitBtn.performClick();
        SignedInSync.settleUntil(() -> false, 1);

        assertEquals("Please enter your name", String.valueOf(form.emailLayout.getError()));
        assertEquals("Please enter a message", String.valueOf(form.nameLayout.getError()));
        assertTrue(form.submitBtn.isEnabled());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
