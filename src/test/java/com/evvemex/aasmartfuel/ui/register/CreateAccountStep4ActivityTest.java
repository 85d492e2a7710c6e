package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.FrameLayout;

import app.home.bind.HomeViewModel;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import json.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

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

    /** Registration without a card, from step 1 as step 0 opens it: each screen in turn, then the code; the new card signs in and syncs. */
    @Test
    public void withoutACardTheNewCardholderGetsANewCardAndTheNextLaunchSyncs() throws Exception {
        CreateAccountStep1Activity step1 = CreateAccountStep1ActivityTest.fill(null, "cardless.new@example.com", "01/02/1990");
        assertTrue("step 2 not started", SignedIn.await(() -> shadowOf(step1).peekNextStartedActivity() != null));
        CreateAccountStep2Activity step2 = Robolectric.buildActivity(CreateAccountStep2Activity.class,
                shadowOf(step1).getNextStartedActivity()).setup().get();
        step2.getBinding().cityInput.setText("queen");
        assertTrue("no suggestions", SignedIn.await(() -> step2.getBinding().cityInput.getAdapter() != null
                && step2.getBinding().cityInput.getAdapter().getCount() > 0));
        step2.getBinding().cityInput.getAdapter().getView(0, null, new FrameLayout(step2)).performClick();
        step2.getBinding().phoneInput.setText("Secret2024");
        step2.getBinding().addressInput.setText("Secret2024");
        step2.getBinding().saveButton.performClick();
        assertTrue("step 3 not started", SignedIn.await(() -> shadowOf(step2).peekNextStartedActivity() != null));
        CreateAccountStep3Activity step3 = Robolectric.buildActivity(CreateAccountStep3Activity.class,
                shadowOf(step2).getNextStartedActivity()).setup().get();
        RoboMenuItem discounts = new RoboMenuItem();
        discounts.setTitle(step3.getString(R.string.reward_type_discounts));
        new androidx.core.app.SharedMenuAndTaskListener(step3, 10).onMenuItemClick(discounts);
        step3.findViewById(R.id.continue_btn).performClick();
        CreateAccountStep4Activity activity = Robolectric.buildActivity(CreateAccountStep4Activity.class,
                shadowOf(step3).getNextStartedActivity()).setup().get();
        activity.getBinding().privacyPolicySwitch.setChecked(true);
        activity.getBinding().termAndConditionsSwitch.setChecked(true);
        activity.getBinding().continueBtn.performClick();

        assertTrue("code screen not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        String card = next.getStringExtra("BARCODE");
        assertTrue("a new card number: " + card, card != null && card.matches("\\d{16}") && !card.equals(BackendStore.SEED_CARD));
        VerifyAccountActivity verify = Robolectric.buildActivity(VerifyAccountActivity.class, next).setup().get();
        verify.getBinding().emailInput.setText(SignedIn.lastCode(card));
        verify.getBinding().resetButton.performClick();
        assertTrue("dashboard not started", SignedIn.await(() -> shadowOf(verify).peekNextStartedActivity() != null));
        Intent dashboard = shadowOf(verify).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), dashboard.getComponent().getClassName());
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(verify);
        assertEquals(card, new JsonParser().parse(User.class, prefs.getString("user", null)).getCardNumber());

        // the next launch: the launcher with the stored user, and the home tab's sync of the new card
        Robolectric.buildActivity(DashboardActivity.class, dashboard).setup();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0-test";
        HomeViewModel home = new HomeViewModel(app);
        home.updateSync("", "granted", "granted", SignedIn.part("Y"));
        assertTrue("no sync", SignedIn.await(() -> Boolean.FALSE.equals(home.loading.getValue())));
        assertNull(home.errorMessage.getValue());
        assertTrue(prefs.getString("data", ""), prefs.getString("data", "").contains(card));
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
