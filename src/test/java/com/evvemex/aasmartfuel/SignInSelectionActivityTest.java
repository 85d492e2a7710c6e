package com.evvemex.aasmartfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.evvemex.aasmartfuel.ui.register.CreateAccountStep0Activity;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.StartApp;

/** Sign-in selection and the unregistered physical card. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SignInSelectionActivityTest {

    @Test
    public void signInOpensTheSignInScreenAndCreateAccountShowsTheClosedRegistrationGate() {
        SignInSelectionActivity activity = Robolectric.buildActivity(SignInSelectionActivity.class).setup().get();
        activity.findViewById(R.id.sign_in_btn).performClick();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(R.id.create_account_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Fragment dialog = activity.getSupportFragmentManager().getFragments().get(0);
        assertEquals(activity.getString(R.string.registrations_closed_title), dialog.requireArguments().getString("title"));
    }

    @Test
    public void openLoginGoesStraightToSignIn() {
        Intent intent = new Intent().putExtra("OPEN_LOGIN", true);
        SignInSelectionActivity activity = Robolectric.buildActivity(SignInSelectionActivity.class, intent).setup().get();
        assertEquals(SignInActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unregisteredCardRegistersAsPhysicalWithTheCardOrGoesBackToLogin() {
        Intent card = new Intent().putExtra("BARCODE", "6000000000000002").putExtra("PIN", "4321")
                .putExtra("REGISTRATION_TYPE", "digital");
        UnregisterdCardDetailActivity activity = Robolectric.buildActivity(UnregisterdCardDetailActivity.class, card).setup().get();

        activity.findViewById(R.id.register_btn).performClick();
        Intent register = shadowOf(activity).getNextStartedActivity();
        assertEquals(CreateAccountStep0Activity.class.getName(), register.getComponent().getClassName());
        assertEquals("physical", register.getStringExtra("REGISTRATION_TYPE"));
        assertEquals("6000000000000002", register.getStringExtra("BARCODE"));
        assertEquals("4321", register.getStringExtra("PIN"));

        activity.findViewById(R.id.login_btn).performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignInSelectionActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.hasExtra("OPEN_LOGIN"));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }
}
