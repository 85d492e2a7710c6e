package com.evvemex.aasmartfuel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.braze.models.inappmessage.InAppMessageSlideup;
import com.braze.ui.inappmessage.InAppMessageOperation;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import start.StartApp;

/** The in-app message listener keeps year-in-review messages (into prefs) and shows the rest. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class YirInAppMessageListenerTest {

    private static InAppMessageSlideup message(String text, Map<String, String> extras) {
        InAppMessageSlideup message = new InAppMessageSlideup();
        message.setMessage(text);
        message.setExtras(extras);
        return message;
    }

    @Test
    public void yirMessageFillsTheDeviceInStoresItsKeysAndIsDiscardedOthersShowNow() {
        AASmartfuelApplication app = (AASmartfuelApplication) RuntimeEnvironment.getApplication();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        prefs.edit().putString("user", "{\"device_id\":\"dev-7\",\"security_hash\":\"h-9\"}").commit();
        YirInAppMessageListener listener = new YirInAppMessageListener(app);

        Map<String, String> extras = new HashMap<>();
        extras.put("yir-state", "ready");
        extras.put("yir-url", "https://review.example/2023");
        InAppMessageSlideup yir = message("d=PLACEHOLDER_DEVICE_ID&h=PLACEHOLDER_SECURITY_HASH", extras);
        assertEquals(InAppMessageOperation.DISCARD, listener.beforeInAppMessageDisplayed(yir));
        assertEquals("d=dev-7&h=h-9", yir.getMessage());
        assertEquals("ready", prefs.getString("yir-state", null));
        assertEquals("https://review.example/2023", prefs.getString("yir-url", null));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.loggedIn.getValue());

        app.loggedIn.setValue(false);
        assertEquals(InAppMessageOperation.DISCARD, listener.beforeInAppMessageDisplayed(message("again", extras)));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.loggedIn.getValue());

        InAppMessageSlideup plain = message("hello", new HashMap<>());
        assertEquals(InAppMessageOperation.DISPLAY_NOW, listener.beforeInAppMessageDisplayed(plain));
        assertEquals("hello", plain.getMessage());
    }

    @Test
    public void yirMessageWithoutAStoredUserKeepsItsPlaceholders() {
        AASmartfuelApplication app = (AASmartfuelApplication) RuntimeEnvironment.getApplication();
        Map<String, String> extras = new HashMap<>();
        extras.put("yir-state", "ready");
        InAppMessageSlideup yir = message("d=PLACEHOLDER_DEVICE_ID", extras);
        assertEquals(InAppMessageOperation.DISCARD, new YirInAppMessageListener(app).beforeInAppMessageDisplayed(yir));
        assertEquals("d=PLACEHOLDER_DEVICE_ID", yir.getMessage());
        assertNull(PreferenceManager.getDefaultSharedPreferences(app).getString("yir-url", null));
    }
}
