package com.evvemex.aasmartfuel.ui.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** Create account step 0 (email + country) against the backend stand-in; launched directly behind the closed registration gate. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CreateAccountStep0ActivityTest {

    private static CreateAccountStep0Activity launch() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateAccountStep0Activity.class)
                .putExtra("REGISTRATION_TYPE", "digital");
        return Robolectric.buildActivity(CreateAccountStep0Activity.class, intent).setup().get();
    }

    @Test
    public void freeEmailAndCountryOpenStep1WithTheDialCode() throws Exception {
        CreateAccountStep0Activity activity = launch();
        activity.getBinding().emailEditText.setText("new.person@example.com");
        activity.getBinding().countryEditText.setText("Australia");
        activity.getBinding().submitButton.performClick();

        assertTrue("step 1 not started", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountStep1Activity.class.getName(), next.getComponent().getClassName());
        assertEquals("new.person@example.com", next.getStringExtra("EMAIL"));
        assertEquals("Australia", next.getStringExtra("COUNTRY"));
        assertEquals("+61", next.getStringExtra("COUNTRY_CODE"));
        assertEquals("digital", next.getStringExtra("REGISTRATION_TYPE"));
    }

    @Test
    public void badEmailOrMissingCountryIsRefusedBeforeAnyRequest() {
        CreateAccountStep0Activity activity = launch();
        activity.getBinding().emailEditText.setText("not-an-email");
        activity.getBinding().countryEditText.setText("New Zealand");
        activity.getBinding().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter a valid email", String.valueOf(activity.getBinding().emailInputLayout.getError()));

        activity.getBinding().emailEditText.setText("new.person@example.com");
        activity.getBinding().countryEditText.setText("");
        activity.getBinding().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Please select your country", String.valueOf(activity.getBinding().countryInputLayout.getError()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEmailAlreadyInUseStaysOnStep0() throws Exception {
        CreateAccountStep0Activity activity = launch();
        activity.getBinding().emailEditText.setText(BackendStore.SEED_EMAIL);
        activity.getBinding().countryEditText.setText("New Zealand");
        activity.getBinding().submitButton.performClick();

        assertTrue(SignedIn.await(() -> Boolean.FALSE.equals(activity.getViewModel().loadingState.getValue())));
        assertEquals("This email address is already in use.", activity.getViewModel().errorMessage.getValue());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
