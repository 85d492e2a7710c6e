/*
 * Bundles the engine manager, the init-result listener and the location preferences store as one
 * set of final references, declared as a FenceListener.
 */
package au.com.melmeren.point.net.engine;

import listener.InitResultListener;

public final class EngineComponents implements FenceListener {
    public final LocationPrefsStore prefsStore;
    public final InitResultListener source;
    public final EngineManager manager;

    public EngineComponents(EngineManager engineManager, InitResultListener eventSource, LocationPrefsStore prefsStore) {
        manager = engineManager;
        source = eventSource;
        this.prefsStore = prefsStore;
    }

}
