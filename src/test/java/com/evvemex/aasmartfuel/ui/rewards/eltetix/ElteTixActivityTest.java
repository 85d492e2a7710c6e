package com.evvemex.aasmartfuel.ui.rewards.eltetix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.eltetix.sdk.model.Token;

import eltetix.ElteTixFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import start.SignedIn;
import start.StartApp;

/** The surveys screen gets the survey token, then shows the terms gate or opens the survey SDK. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ElteTixActivityTest {

    private SharedPreferences prefs;

    @Before
    public void clearToken() {
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        ReflectionHelpers.setStaticField(Token.class, "sToken", null);
    }

    @Test
    public void termsNeedBothBoxesThenAgreeStoresAcceptanceAndOpensTheSdk() throws Exception {
        SignedIn.seedUser(RuntimeEnvironment.getApplication());
        ActivityController<ElteTixActivity> controller = Robolectric.buildActivity(ElteTixActivity.class).setup();
        ElteTixActivity activity = controller.get();
        assertTrue("terms shown", SignedIn.await(() ->
                activity.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof ElteTixFragment));
        assertNotNull("token stored", prefs.getString("token", null));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());

        ElteTixFragment terms = (ElteTixFragment) activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        assertFalse(terms.binding.secondaryButton.isEnabled());
        terms.binding.firstCheckBox.performClick();
        assertFalse("one box is not enough", terms.binding.secondaryButton.isEnabled());
        terms.binding.secondCheckBox.performClick();
        assertTrue(terms.binding.secondaryButton.isEnabled());
        terms.binding.firstCheckBox.performClick();
        assertFalse("unticking disables again", terms.binding.secondaryButton.isEnabled());
        terms.binding.firstCheckBox.performClick();
        terms.binding.secondaryButton.performClick();

        assertTrue(prefs.getBoolean("eltetix_survyes_tcs_accept", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SDKActivity.class.getName(), next.getComponent().getClassName());
        // back from the SDK, accepted terms close the surveys screen
        controller.pause().resume();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void acceptedTermsOpenTheSdkAtOnce() throws Exception {
        SignedIn.seedUser(RuntimeEnvironment.getApplication());
        prefs.edit().putBoolean("eltetix_survyes_tcs_accept", true).commit();
        ElteTixActivity activity = Robolectric.buildActivity(ElteTixActivity.class).setup().get();
        Intent[] next = new Intent[1];
        assertTrue("SDK opened", SignedIn.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(SDKActivity.class.getName(), next[0].getComponent().getClassName());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer));
    }

    @Test
    public void signedOutDeviceGetsTheBackendsMessageInADialogAndNoToken() throws Exception {
        prefs.edit().putString("user", "{\"device_id\":\"no-such-device\",\"security_hash\":\"x\",\"cardholder_id\":\"1\","
                + "\"card_number\":\"" + BackendStore.SEED_CARD + "\"}").commit();
        ElteTixActivity activity = Robolectric.buildActivity(ElteTixActivity.class).setup().get();
        assertTrue("error dialog", SignedIn.await(() -> ShadowDialog.getLatestDialog() != null));

        Dialog dialog = ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.startsWith("Fail to get ElteTix token:59"));
        assertNull(prefs.getString("token", null));
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.flContainer));
    }
}
