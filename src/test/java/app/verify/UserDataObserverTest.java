package app.verify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;
import com.google.gson.Gson;

import core.SdkSingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartApp;

/** Which personal details the signed-in user shares with the location SDK (members share none). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class UserDataObserverTest {

    private static String sharedAfterSignIn(String userJson, String dataJson) throws Exception {
        if (dataJson != null) {
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("data", dataJson).commit();
        }
        VerifyAccountActivity screen = Robolectric.buildActivity(VerifyAccountActivity.class).get();
        new UserDataObserver(screen).onChanged(new Gson().fromJson(userJson, User.class));
        assertEquals("c-1", SdkSingleton.instance.config.customerId);
        return SdkSingleton.instance.config.customData.toJsonArray().toString();
    }

    @Test
    public void nonMemberSharesGenderAndBirthYearByItsOwnFlagWhenNoDataIsStored() throws Exception {
        String shared = sharedAfterSignIn("{\"cardholder_id\":\"c-1\",\"gender\":\"F\",\"dob_year\":\"1985\",\"aaMember\":\"N\"}", null);
        assertTrue(shared, shared.contains("\"userID\""));
        assertTrue(shared, shared.contains("\"gender\""));
        assertTrue(shared, shared.contains("\"1985\""));
    }

    @Test
    public void storedDataSaysMemberSoNothingPersonalIsSharedWhateverTheUserFlag() throws Exception {
        String shared = sharedAfterSignIn("{\"cardholder_id\":\"c-1\",\"gender\":\"F\",\"dob_year\":\"1985\",\"aaMember\":\"N\"}",
                "{\"aaMember\":\"Y\"}");
        assertTrue(shared, shared.contains("\"userID\""));
        assertFalse(shared, shared.contains("\"gender\""));
        assertFalse(shared, shared.contains("dobYear"));
    }

    @Test
    public void nonNumericBirthYearIsLeftOutWhileGenderIsStillShared() throws Exception {
        String shared = sharedAfterSignIn("{\"cardholder_id\":\"c-1\",\"gender\":\"F\",\"dob_year\":\"1985-04-02\",\"aaMember\":\"N\"}", null);
        assertTrue(shared, shared.contains("\"gender\""));
        assertFalse(shared, shared.contains("dobYear"));
    }
}
