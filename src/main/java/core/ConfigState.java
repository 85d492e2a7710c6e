/*
 * The landmarks facade's config state: whether it loads its own remote config, and the callback
 * that hears when it has.
 */
package core;

import android.content.Context;

import listener.ConfigCallback;

public final class ConfigState {
    public static volatile ConfigState instance;

    public ConfigCallback callback;
    public boolean enabled = true;

    public static ConfigState getInstance(Context context) {
        if (instance == null) {
            synchronized (ConfigState.class) {
                if (instance == null) {
                    instance = new ConfigState();
                }
            }
        }
        return instance;
    }
}
