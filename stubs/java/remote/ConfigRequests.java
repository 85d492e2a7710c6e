/*
 * Stand-in for the landmarks SDK's config loader (not served; its endpoint is not in the code).
 * With no facade server to ask, a request that names an app id loads (the facade keeps its
 * defaults); one without fails. The answer goes to the callback on the main thread, as a network
 * reply would.
 */
package remote;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import loader.ConfigLoadCallback;

import org.json.JSONObject;

public final class ConfigRequests {

    public static void loadConfig(Context context, JSONObject request, ConfigLoadCallback callback) {
        final boolean ok = !request.isNull("appId");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onLoaded(request);
            } else {
                callback.onFailed("no app id");
            }
        });
    }
}
