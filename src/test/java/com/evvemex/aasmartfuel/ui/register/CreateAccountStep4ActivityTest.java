package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** Create account step 4 (consents + submit), launched directly behind the closed registration gate, then the code on the verify screen. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CreateAccountStep4ActivityTest {

    private static CreateAccountStep4Activity launch(String card, String email) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountStep4Activity.class)
                .putExtra("BARCODE", card).putExtra("PIN", "4411").putExtra("PASSWORD", "Secret#2024")
                .putExtra("GENDER", "F").putExtra("FIRST_NAME", "Ada").putExtra("LAST_NAME", "Step")
                .putExtra("BIRTHDAY", "01-02-1990").putExtra("MOBILE_CODE", "+64").putExtra("MOBILE", "211234567")
                .putExtra("EMAIL", email).putExtra("REWARD_TYPE", "CPL").putExtra("REGISTRATION_TYPE", "physical")
                .putExtra("COUNTRY", "New Zealand");
        return Robolectric.buildActivity(CreateAccountStep4Activity.class, intent).setup().get();
    }

    @Test
    public void tickedConsentsRegisterTheCardAndTheCodeSignsTheNewCardholderIn() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000094411", "4411");
        CreateAccountStep4Activity activity = launch("6000000000094411", "step4.new@example.com");
        activity.getBinding().privacyPolicySwitch.setChecked(true);
        activity.getBinding().termAndConditionsSwitch.setChecked(true);
        activity.getBinding().continueBtn.performClick();

        assertTrue("code screen not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6000000000094411", next.getStringExtra("BARCODE"));

        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, next).setup().get();
        verify.getBinding().emailInput.setText(SignedIn.lastCode("6000000000094411"));
        verify.getBinding().resetButton.performClick();
        assertTrue("dashboard not started", SignedIn.await(() -> shadowOf(verify).peekNextStartedActivity() != null));
        assertEquals(DashboardActivity.class.getName(), shadowOf(verify).getNextStartedActivity().getComponent().getClassName());
        User stored = new JsonParser().parse(User.class, PreferenceManager.getDefaultSharedPreferences(verify).getString("user", null));
        assertEquals("1990", stored.getDobYear());
    }

    @Test
    public void withoutBothConsentsNothingIsSent() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000094412", "4411");
        CreateAccountStep4Activity activity = launch("6000000000094412", "step4.other@example.com");
        activity.getBinding().privacyPolicySwitch.setChecked(true);
        activity.getBinding().continueBtn.performClick();
        SignedIn.settle(500);

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getViewModel().loadingState.getValue());
    }
}
