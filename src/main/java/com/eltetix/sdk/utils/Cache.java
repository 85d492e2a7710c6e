/*
 * Persists three values in the app's default SharedPreferences: the built user-agent string, a
 * campaign key, and a flag saying whether that campaign is external. Each getter reads the
 * preference afresh and returns null, or false for the flag, when nothing has been stored. Setters
 * use apply(), which updates memory at once and writes to disk in the background, so a read right
 * after a write sees the new value.
 */
package com.eltetix.sdk.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class Cache {

    private static final String USER_AGENT = "userAgent";
    private static final String CONTINUE_CAMPAIGN_KEY = "campaignKey";
    private static final String CONTINUE_CAMPAIGN_IS_EXTERNAL = "isExternalKey";

    public static String getUserAgent(Context c) {
        return PreferenceManager.getDefaultSharedPreferences(c).getString(USER_AGENT, null);
    }

    public static void setUserAgent(Context c, String userAgent) {
        PreferenceManager.getDefaultSharedPreferences(c).edit().putString(USER_AGENT, userAgent).apply();
    }

    public static String getStoredCampaignKey(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(CONTINUE_CAMPAIGN_KEY, null);
    }

    public static void setStoredCampaignKey(Context context, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(CONTINUE_CAMPAIGN_KEY, value).apply();
    }

    public static boolean getStoredIsExternal(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(CONTINUE_CAMPAIGN_IS_EXTERNAL, false);
    }

    public static void setStoredIsExternal(Context context, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(CONTINUE_CAMPAIGN_IS_EXTERNAL, value).apply();
    }

}
