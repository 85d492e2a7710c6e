package com.eltetix.sdk.model;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The Token model class stores the token for all user
 * API actions.
 */
public class Token {
	
	private static final String PREF_TOKEN = "token";

    private static final String PREF_ENV = "env_pref";
	
	/**
	 * In-memory copy of the token, filled by setToken or, on first read, from preferences.
	 */
	private static String sToken;
	
	private static void setStoredToken(Context context, String token) {
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_TOKEN, token).apply();
	}

	/**
	 * Sets the token to be used in all user authentication
	 * API actions.
     *
	 * @param context the requesting Context
	 * @param token the token to be stored
	 */
	public static void setToken(Context context, String token) {
		// Memory is set before the write, so getToken returns the new value at once.
		sToken = token;
		setStoredToken(context, token);
	}
	
	private static String getStoredToken(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_TOKEN, null);
	}

	/**
	 * Retrieves the user token.
     *
	 * @param context the requesting Context
	 * @return the user token
	 */
	public static String getToken(Context context) {
		// While the cache is null, every call rereads preferences until a token is stored.
		if (sToken == null ) {
			sToken = getStoredToken(context);
		}
		return sToken;
	}

    public static void setEnvPref(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(PREF_ENV, value).apply();
    }

    public static String getEnvPref(Context context) {
        // Defaults to "prod" when no environment has been stored.
        return PreferenceManager.getDefaultSharedPreferences(context).getString(PREF_ENV, "prod");
    }
}
