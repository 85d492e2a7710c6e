/*
 * Stand-in for the landmarks SDK's process singleton (not served): holds the config, the start
 * work request, the preferences wrapper and the config load state that LandmarksManager.init sets.
 */
package core;

import landmarks.SdkConfig;

import state.LoadState;

public final class SdkSingleton {
    public static volatile SdkSingleton instance;

    public Object workRequest;
    public Object listener;
    public SdkConfig config;
    /** The preferences wrapper (prefs.ResultHandler). */
    public Object prefs;
    public LoadState state = LoadState.NA;
    /** True once the facade's remote config has loaded. */
    public boolean initialized;

    /** Resets the load state before a new init. */
    public void prepare() {
        initialized = false;
        state = LoadState.NA;
    }
}
