package com.evvemex.aasmartfuel.ui.contact;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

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

/** Contact support gets a reCAPTCHA client, opens the form sheet and sends the form to the backend stand-in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ContactSupportActivityTest {

    @Test
    public void theFilledFormIsSentAndTheScreenClosesOnOk() throws Exception {
        SignedInSync.seed(RuntimeEnvironment.getApplication());
        ContactSupportActivity activity = Robolectric.buildActivity(ContactSupportActivity.class).setup().get();
        activity.findViewById(R.id.contact_btn).performClick();
        assertTrue(SignedInSync.settleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null, 20));
        SignedInSync.settleUntil(() -> false, 1);
        View sheet = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
        assertNotNull(sheet);
        ((TextView) sheet.findViewById(R.id.name_edit_text)).setText("Alex Sample");
        ((TextView) sheet.findViewById(R.id.email_edit_text)).setText("alex.sample@example.com");
        ((TextView) sheet.findViewById(R.id.phone_edit_text)).setText("0400000000");
        ((TextView) sheet.findViewById(R.id.message_edit_text)).setText("My card was declined");
        sheet.findViewById(R.id.submit_btn).performClick();

        String sent = activity.getString(R.string.message_sent);
        assertTrue(SignedInSync.settleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && SignedInSync.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(sent), 20));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
