package com.evvemex.aasmartfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import landmarks.LandmarksManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;

/** The app's Application starts the location facade with the stored user (a later launch of the process). */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class ApplicationLocationSdkTest {

    /** The facade's stored value whose default-prefs key ends with ".android.pref_" + name. */
    private static String stored(SharedPreferences prefs, String name) {
        for (String key : prefs.getAll().keySet()) {
            if (key.endsWith(".android.pref_" + name)) {
                return String.valueOf(prefs.getAll().get(key));
            }
        }
        return null;
    }

    private static SharedPreferences relaunchWithUser(String userJson) {
        AASmartfuelApplication app = (AASmartfuelApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        assertNull("no user at the first launch, no init", stored(prefs, "appId"));
        prefs.edit().putString("user", userJson).commit();
        LandmarksManager.instance = null;
        // On a device WorkManager's own initializer (merged into the manifest) has run by now; the
        // host's manifest names only the lifecycle one.
        WorkManagerImpl.setDelegate(null);
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        WorkManager.initialize(app, new Configuration.Builder().build());
        app.onCreate();
        return prefs;
    }

    @Test
    public void storedUserStartsTheFacadeWithTheCardholderAndProfile() {
        SharedPreferences prefs = relaunchWithUser(
                "{\"cardholder_id\":\"CH-1001\",\"gender\":\"F\",\"dob_year\":\"1990\",\"aaMember\":\"N\"}");
        assertEquals("CH-1001", stored(prefs, "customerId"));
        assertEquals("1.6.8", stored(prefs, "sdkVersion"));
        String customData = stored(prefs, "customData");
        assertTrue(customData, customData.contains("CH-1001"));
        assertTrue(customData, customData.contains("gender") && customData.contains("dobYear"));
    }

    @Test
    public void memberSharesNoGenderOrBirthYear() {
        SharedPreferences prefs = relaunchWithUser(
                "{\"cardholder_id\":\"CH-2002\",\"gender\":\"M\",\"dob_year\":\"1985\",\"aaMember\":\"Y\"}");
        String customData = stored(prefs, "customData");
        assertTrue(customData, customData.contains("CH-2002"));
        assertFalse(customData, customData.contains("gender") || customData.contains("dobYear"));
    }
}
