/*
 * The landmarks facade's config load callback: marks the singleton initialised and tells the
 * facade's pending ConfigCallback.
 */
package loader;

import android.content.Context;

import prefs.ResultHandler;

import core.SdkSingleton;

import listener.ConfigCallback;

import org.json.JSONObject;

import state.LoadState;

public final class ConfigLoadCallback {
    public final SdkSingleton singleton;
    public final Context context;
    public final ConfigCallback pending;

    public ConfigLoadCallback(SdkSingleton singleton, Context context, ConfigCallback pending) {
        this.singleton = singleton;
        this.context = context;
        this.pending = pending;
    }

    public void onLoaded(JSONObject config) {
        singleton.initialized = true;
        singleton.state = LoadState.LOADED;
        ((ResultHandler) singleton.prefs).putBoolean("com.landmarksid.android.pref_configLoaded", true);
        if (pending != null) {
            pending.onConfigLoaded();
        }
    }

    public void onFailed(String reason) {
        singleton.state = LoadState.FAILED;
    }
}
