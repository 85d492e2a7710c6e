package au.com.melmeren.point.net.engine;

import events.EventSource;

/**
 * Keeps the manager, event source and prefs store it was given; none is reassigned.
 */
public final class EngineComponents implements FenceListener {
    public final LocationPrefsStore prefsStore;
    public final EventSource source;
    public final EngineManager manager;

    public EngineComponents(EngineManager engineManager, EventSource eventSource, LocationPrefsStore prefsStore) {
        manager = engineManager;
        source = eventSource;
        this.prefsStore = prefsStore;
    }

}
