package com.evvemex.aasmartfuel.ui.profile;

import android.preference.PreferenceManager;
import app.api.ApiService;
import com.google.gson.Gson;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.api.ApiClientFactory;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The profile is loaded into the form; the first tap edits, the second validates and saves at the stand-in (a New Zealand profile with an address picked from the search). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ProfileActivityTest {

    @Test
    public void loadedProfileIsEditedAndSavedOnlyWhenValid() throws Exception {
        // a spare cardholder of its own, so the seed's profile stays as it is
        SignedIn.spare("addCardholder", "6000000000000333", "3333", "Alex", "alex.spare@example.com");
        SignedIn.spare("setCountry", "6000000000000333", "New Zealand");
        ApiService api = ApiClientFactory.create();
        String card = api.digitalLogin(SignedIn.part("alex.spare@example.com"), SignedIn.part("Member-2023")).blockingGet().getCardNumber();
        Method lastCode = SignedIn.class.getDeclaredMethod("lastCode", String.class);
        lastCode.setAccessible(true);
        User user = api.checkVerificationCode(SignedIn.part(card), SignedIn.part((String) lastCode.invoke(null, card)), SignedIn.part("Google"),
                SignedIn.part("Pixel 8"), SignedIn.part("14"), SignedIn.part("push-token")).blockingGet();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("user", new Gson().toJson(user)).putString("data", "{\"aaMember\":\"N\"}").commit();
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        assertTrue("profile not loaded", SignedIn.await(() -> "Alex".equals(activity.getBinding().nameEditText.getText().toString())
                && activity.getViewModel().addressTokenResponse.getValue() != null));
        assertEquals("alex.spare@example.com", activity.getBinding().emailEditText.getText().toString());
        assertFalse(activity.getBinding().nameEditText.isEnabled());
        assertEquals("New Zealand", activity.profile.getCountry());

        activity.getBinding().saveButton.performClick();
        assertTrue(activity.getBinding().nameEditText.isEnabled());

        // every invalid field is told at once, and nothing is sent
        activity.getBinding().nameEditText.setText("");
        activity.getBinding().emailEditText.setText("not-an-email");
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().saveButton.performClick();
        assertEquals("Enter your first name", String.valueOf(activity.getBinding().nameLayout.getError()));
        assertEquals("Enter a valid email", String.valueOf(activity.getBinding().emailLayout.getError()));
        assertEquals("a New Zealand profile picks its address", "Select your address", String.valueOf(activity.getBinding().addressLayout.getError()));
        assertNull(activity.getViewModel().updated.getValue());

        activity.getBinding().nameEditText.setText("Alex");
        activity.getBinding().emailEditText.setText("alex.spare@example.com");
        activity.getBinding().cityEditText.setText("Wellington");
        activity.getBinding().phoneCodeEditText.setText("+61");
        activity.getBinding().phoneEditText.setText("412345678");
        activity.getBinding().countryEditText.setText("Australia");
        activity.getBinding().addressEditText.setText("lambton");
        assertTrue("no suggestions", SignedIn.await(() -> activity.getBinding().addressEditText.getAdapter() != null));
        activity.getBinding().addressEditText.getAdapter().getView(0, null, activity.getBinding().addressLayout).performClick();
        assertEquals("12 Lambton Quay, Wellington Central, Wellington 6011", activity.getBinding().addressEditText.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        activity.getBinding().saveButton.performClick();
        assertTrue("not saved", SignedIn.await(activity::isFinishing));
        Profile stored = ApiClientFactory.create().getCardholderDetails(SignedIn.part(user.getCardNumber()),
                SignedIn.part(user.getDeviceId()), SignedIn.part(user.getSecurityHash())).blockingGet();
        assertEquals("Alex", stored.getForename());
        assertEquals("Wellington", stored.getCity());
        assertEquals("12 Lambton Quay, Wellington Central, Wellington 6011", stored.getAddress());
        assertEquals("alex.spare@example.com", stored.getEmail());
        assertEquals("Australia", stored.getCountry());
        assertEquals("412345678", stored.getMobileNumber());
    }
}
