package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.SignedInSync;
import start.StartApp;

/** Create account step 1 (personal details) and its account-exists branch, launched directly behind the registration gate. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CreateAccountStep1ActivityTest {

    /** Step 1 with the extras step 0 passes on: a physical card's number and PIN, or no card (null) for the digital registration. */
    static CreateAccountStep1Activity fill(String card, String email, String dob) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountStep1Activity.class)
                .putExtra("EMAIL", email).putExtra("COUNTRY", "New Zealand").putExtra("COUNTRY_CODE", "+64")
                .putExtra("REGISTRATION_TYPE", card == null ? "digital" : "physical");
        if (card != null) {
            intent.putExtra("BARCODE", card).putExtra("PIN", "5511");
        }
        CreateAccountStep1Activity activity = Robolectric.buildActivity(CreateAccountStep1Activity.class, intent).setup().get();
        activity.getBinding().sixthInput.setText("Ada");
        activity.getBinding().fourthInput.setText("Step");
        activity.getBinding().secondInput.setText(dob);
        activity.getBinding().thirdInput.setText("Female");
        activity.getBinding().seventhInput.setText("+64");
        activity.getBinding().fifthInput.setText("211234567");
        activity.getBinding().button.performClick();
        return activity;
    }

    @Test
    public void aFreeCardAndEmailGoOnToStep2WithTheDetails() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000095511", "5511");
        CreateAccountStep1Activity activity = fill("6000000000095511", "step1.new@example.com", "01/02/1990");

        assertTrue("step 2 not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountStep2Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("Ada", next.getStringExtra("FIRST_NAME"));
        assertEquals("01-02-1990", next.getStringExtra("BIRTHDAY"));
        assertEquals("6000000000095511", next.getStringExtra("BARCODE"));
    }

    @Test
    public void aCardKnownWithoutAnAppAccountOpensAccountExists() throws Exception {
        SignedIn.spare("addCardOnlyHolder", "6000000000095512", "5511");
        CreateAccountStep1Activity activity = fill("6000000000095512", "step1.other@example.com", "01/02/1990");

        assertTrue("account-exists not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AccountExistsActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("DATA"));
    }

    @Test
    public void anEmailOfAnotherAccountIsToldAndStaysOnStep1() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000095514", "5511");
        CreateAccountStep1Activity activity = fill("6000000000095514", BackendStore.SEED_EMAIL, "01/02/1990");

        assertTrue("not told", SignedIn.await(() ->
                SignedInSync.texts(activity.getWindow().getDecorView()).contains("Email address already in use")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void the31stOfAThirtyDayMonthIsRefusedWithoutAsking() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000095513", "5511");
        CreateAccountStep1Activity activity = fill("6000000000095513", "step1.date@example.com", "31/04/1990");
        SignedIn.settle(500);

        assertEquals("Enter a valid date", activity.getViewModel().resendResult.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void the29thOfFebruaryOfACommonYearIsRefusedWithoutAsking() throws Exception {
        SignedIn.spare("addFreeCard", "6000000000095515", "5511");
        CreateAccountStep1Activity activity = fill("6000000000095515", "step1.leap@example.com", "29/02/1990");
        SignedIn.settle(500);

        assertEquals("Enter a valid date", activity.getViewModel().resendResult.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
