package au.com.melmeren.point.net.engine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.util.ReflectionHelpers;

/** Test support: the location engine's singletons (and the broadcast manager their receivers hear) start afresh for each test. */
public final class EngineSingletons {
    private EngineSingletons() {
    }

    public static void reset() {
        LocationEngine2.instance = null;
        LocationEngine2.started = false;
        ControlEngine.instance = null;
        EngineController.instance = null;
        EngineManager.instance = null;
        LocationPrefsStore.instance = null;
        ZoneRuleEngine.instance = null;
        CheckoutEngine.Companion.setInstance(null);
        ZoneDatabase.instance = null;
        PointLocationEngine.instance = null;
        LocationEngine.instance = null;
        timing.FenceTimestampTracker.instance = null;
        au.com.melmeren.point.data.RainbowNotificationsDb.instance = null;
        config.RemoteConfigCache.config = null;
        // engines of earlier tests registered their receivers with the old one
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
