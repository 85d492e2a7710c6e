/*
 * Stand-in for the landmarks SDK's config request builder (not served): the identity that init
 * stored (app id, customer id, app and SDK version) as the body of a config request.
 */
package request;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConfigRequestBuilder {

    public static JSONObject build(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        JSONObject request = new JSONObject();
        try {
            request.put("appId", prefs.getString("com.landmarksid.android.pref_appId", null));
            request.put("customerId", prefs.getString("com.landmarksid.android.pref_customerId", null));
            request.put("appVersion", prefs.getString("com.landmarksid.android.pref_appVersion", null));
            request.put("sdkVersion", prefs.getString("com.landmarksid.android.pref_sdkVersion", null));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return request;
    }
}
