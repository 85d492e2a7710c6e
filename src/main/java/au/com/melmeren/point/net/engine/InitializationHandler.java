package au.com.melmeren.point.net.engine;

import listener.InitResultListener;

import results.BluedotCallback;

/**
 * The state of one initialisation of the location engine, from the global-config fetch
 * (GlobalConfigFetch, ConfigFetchTask) to the remote config (SdkInitializer): the engine manager
 * whose scope runs the fetch (session), the "bdprefs" store that keeps the URLs, and the listener
 * that hears the result (bridge).
 */
public final class InitializationHandler implements FenceListener {
    public final EngineManager session;
    public final InitResultListener bridge;
    public final LocationPrefsStore prefsStore;

    public InitializationHandler(EngineManager session, BluedotCallback callback, LocationPrefsStore prefsStore) {
        this.session = session;
        this.bridge = new InitResultListener(callback);
        this.prefsStore = prefsStore;
    }
}
