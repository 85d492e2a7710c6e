/*
 * Makes Braze log a "logged-in" custom event each time the app process reaches ON_START while a
 * user is stored in default SharedPreferences. The Application registers the single shared
 * instance as a process lifecycle observer, and the observer reads the static Application instance
 * to get its Context.
 */
package com.evvemex.aasmartfuel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.braze.Braze;
import com.evvemex.aasmartfuel.models.User;

import json.JsonParser;

final class AppLifecycleObserver implements LifecycleEventObserver {

    /**
     * The same object is held in AASmartfuelApplication.lifecycleObserver and registered there.
     */
    public static final AppLifecycleObserver INSTANCE = new AppLifecycleObserver();

    // Logs a "logged-in" event whenever the app comes to the foreground with a stored user
    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        switch (event) {
            case ON_START:
                // Set in Application.onCreate before any activity starts, so it is in place when
                // ON_START is handled.
                AASmartfuelApplication instance = AASmartfuelApplication.instance;
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(instance);
                JsonParser jsonParser = new JsonParser();
                String json = prefs.getString("user", null);
                User user = (User) jsonParser.fromJson(User.class, json);
                // Only when the stored "user" JSON parses to a non-null User is the event logged;
                // every other event is ignored.
                if (user != null) {
                    Braze.Companion.getInstance(instance).logCustomEvent("logged-in");
                }

                break;
            default:
                break;
        }

    }

    public AppLifecycleObserver() {}

}
