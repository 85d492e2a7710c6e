package com.evvemex.aasmartfuel.ui.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import start.SignedIn;
import start.StartApp;

/** Reset password step 1: the username asks for a reset code and opens the code screen in RESET mode. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ResetPasswordStep1ActivityTest {

    private static ResetPasswordStep1Activity submit(String username) {
        ResetPasswordStep1Activity activity = Robolectric.buildActivity(ResetPasswordStep1Activity.class).setup().get();
        activity.getBinding().inputField.setText(username);
        activity.getBinding().submitButton.performClick();
        return activity;
    }

    @Test
    public void aKnownEmailOpensTheCodeScreenForTheReset() throws Exception {
        SignedIn.spare("addCardholder", "6000000000098811", "8811", "Reset", "reset.one@example.com");
        ResetPasswordStep1Activity activity = submit("reset.one@example.com");

        assertTrue("code screen not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("RESET", next.getStringExtra("TYPE"));
        assertNotNull(next.getParcelableExtra("DATA"));
    }

    @Test
    public void anEmptyFieldIsMarkedAndAnUnknownUserIsToldSo() throws Exception {
        ResetPasswordStep1Activity empty = submit("");
        SignedIn.settle(200);
        assertEquals("This field is required", String.valueOf(empty.getBinding().inputLayout.getError()));

        ResetPasswordStep1Activity unknown = submit("nobody.here@example.com");
        assertTrue(SignedIn.await(() -> ShadowToast.getLatestToast() != null));
        assertEquals("We can't find an account for these details.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(unknown).getNextStartedActivity());
    }
}
