package app.db;

import android.content.Context;

import com.evvemex.aasmartfuel.R;

/**
 * The app's stored settings that the forms send along: the reCAPTCHA site key (resource
 * recaptcha_site_key).
 */
public final class AppDatabase {
    private AppDatabase() {
    }

    public static String getSiteKey(Context context) {
        return context.getString(R.string.recaptcha_site_key);
    }
}
