package com.evvemex.aasmartfuel.ui.reset_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The reset flow's new-password screen: an empty or unmatched password is marked and nothing is sent. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ResetPasswordActivityTest {

    @Test
    public void anEmptyPasswordAndThenAMismatchAreMarkedWithoutAsking() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResetPasswordActivity.class)
                .putExtra("CARDHOLDER_ID", "nobody").putExtra("CARD_NUMBER", "6000000000098899");
        ResetPasswordActivity activity = Robolectric.buildActivity(ResetPasswordActivity.class, intent).setup().get();
        activity.getBinding().submitButton.performClick();
        SignedIn.settle(200);
        assertEquals("This field is required", String.valueOf(activity.getBinding().confirmLayout.getError()));

        activity.getBinding().confirmInput.setText("Renewed2026");
        activity.getBinding().passwordInput.setText("Renewed2027");
        activity.getBinding().submitButton.performClick();
        SignedIn.settle(300);
        assertEquals("Password mismatch", String.valueOf(activity.getBinding().passwordLayout.getError()));
        assertNull(activity.getViewModel().loadingState.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
