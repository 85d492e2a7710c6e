package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.User;
import com.google.gson.Gson;

/**
 * The signed-in session as the app keeps it in the default SharedPreferences: the "user" JSON
 * (the login state) and the "data" JSON (the last get_data reply). A missing or unreadable entry
 * reads as null.
 */
public final class SpHelper {
    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public SpHelper(Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context));
    }

    public SpHelper(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public User getUser() {
        return read("user", User.class);
    }

    /** The account data of the last sync (pref "data"): email address, balances, partners. */
    public DataResponse getProfile() {
        return read("data", DataResponse.class);
    }

    /** The same stored reply, as the home tab reads it. */
    public DataResponse getData() {
        return getProfile();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private <T> T read(String key, Class<T> type) {
        String json = preferences.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (RuntimeException unreadable) {
            return null;
        }
    }
}
