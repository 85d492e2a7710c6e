package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The landmarks facade's preferences wrapper over the app's default shared preferences.
 * Writes use apply: they reach disk in the background and are visible in memory at once.
 */
public final class ResultHandler {
    public final SharedPreferences target;

    public ResultHandler(Context context) {
        target = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public final boolean getBoolean(String key, boolean defaultValue) {
        return target.getBoolean(key, defaultValue);
    }

    public final int getInt(String key, int defaultValue) {
        return target.getInt(key, defaultValue);
    }

    /** An absent key reads as the empty string. */
    public final String getString(String key) {
        return target.getString(key, "");
    }

    /** False both for a missing key and for a stored empty string. */
    public final boolean hasString(String key) {
        return !getString(key).equals("");
    }

    public final void putString(String key, String value) {
        target.edit().putString(key, value).apply();
    }

    public final void putBoolean(String key, boolean value) {
        target.edit().putBoolean(key, value).apply();
    }

    /** A missing key is skipped without opening an editor. */
    public final void remove(String key) {
        if (!target.contains(key)) {
            return;
        }
        target.edit().remove(key).apply();
    }
}
