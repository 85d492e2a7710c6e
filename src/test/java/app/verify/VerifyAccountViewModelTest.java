package app.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import signin.ContactViewModel;
import signin.ContactViewModelTest;
import start.StartApp;

/**
 * The one-time code (Check_Verification_Code) and what the screen's user observer does with the
 * reply. VerifyAccountActivity can't be created on this branch (data-binding mapper outside the
 * build set): the view model is driven as its submit does, and the observer runs on the uncreated screen.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class VerifyAccountViewModelTest {

    private static VerifyAccountViewModel verify(String card, String code) {
        VerifyAccountViewModel model = new VerifyAccountViewModel();
        model.loadingState.setValue(card);
        model.messageEvent.setValue(code);
        model.verifyCode(RuntimeEnvironment.getApplication());
        return model;
    }

    @Test
    public void theLoggedCodeSignsInStoresTheUserAndOpensTheDashboard() throws Exception {
        ContactViewModel signIn = ContactViewModelTest.signIn(BackendStore.SEED_EMAIL, BackendStore.SEED_PASSWORD);
        ContactViewModelTest.waitFor(() -> signIn.successLiveData.getValue() != null);
        VerifyAccountViewModel model = verify(BackendStore.SEED_CARD, ContactViewModelTest.loggedCode(BackendStore.SEED_CARD));
        ContactViewModelTest.waitFor(() -> model.userResult.getValue() != null);

        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class).get();
        new UserDataObserver(screen).onChanged((User) model.userResult.getValue());

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(screen);
        User stored = new Gson().fromJson(prefs.getString("user", null), User.class);
        assertEquals(BackendStore.SEED_CARD, stored.getCardNumber());
        assertNotNull(stored.getDeviceId());
        assertNotNull(stored.getSecurityHash());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeGivesTheFieldErrorAndNoUser() throws Exception {
        VerifyAccountViewModel model = verify(BackendStore.SEED_CARD, "12");
        ContactViewModelTest.waitFor(() -> model.errorText.getValue() != null);
        assertEquals("The verification code is incorrect.", model.errorText.getValue());
        assertEquals(Boolean.FALSE, model.loading.getValue());
        assertNull(model.userResult.getValue());
    }
}
