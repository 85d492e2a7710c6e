package au.com.melmeren.point.net.engine;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

/** Test support: the location engine's singletons (and the broadcast manager their receivers hear, and its stored remote config) start afresh for each test. */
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
        config.RemoteConfigCache.file = null;
        // the external files folder outlives a test: an earlier test's remote config file would read as this one's
        new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "RemoteConfig").delete();
        // engines of earlier tests registered their receivers with the old one
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
    }
}
