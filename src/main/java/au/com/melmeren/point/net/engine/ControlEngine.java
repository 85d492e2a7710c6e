package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import au.com.melmeren.model.RemoteConfig;

import app.error.Action;

import config.RemoteConfigStore;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The state of a geo-triggering session: the listeners of location fixes and of beacons, whether
 * beacons are in use (the device has Bluetooth LE), the running engines, and the session's shutdown.
 */
public final class ControlEngine {

    /**
     * getInstance creates this lazily and shutdown clears it, so the first getInstance after a
     * shutdown builds a fresh instance.
     */
    public static ControlEngine instance;

    public Context context;
    /** The listeners of location fixes (the location engines). */
    public final CopyOnWriteArrayList locationListeners = new CopyOnWriteArrayList();
    /** The listeners of beacon sightings; created when the session finds Bluetooth LE. */
    public CopyOnWriteArrayList beaconListeners;
    /** True once the session found Bluetooth LE on the device, so beacons take part. */
    public boolean isBeaconsActive;
    /** True until the session's engines were started; stopSession then shuts down directly. */
    public boolean notStarted = true;
    /** The session's location engine (a LocationEngine) once started. */
    public Object locationEngine;
    /** The session's rule engine (a ZoneRuleEngine) once started. */
    public Object evalEngine;

    public ControlEngine(Context context) {
        this.context = context;
    }

    /**
     * The Context argument is used only when a new instance is built, either on the first call or
     * after a shutdown.
     */
    public static ControlEngine getInstance(Context context) {
        if (instance == null) {
            instance = new ControlEngine(context);
        }
        return instance;
    }

    /**
     * Broadcasts the stop, stops every service named in the "Services" preference, disables the
     * boot receiver and clears the engine listeners. The caller of the geo-triggering stop hears of
     * it on the main thread. It then drops the shared instance and runs the callback.
     */
    public final void shutdown(final Action callback) {
        FileLog.log(context, "Shutting down ControlEngine", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("bluedot_point_service_stopped"));
        Set<String> services = LocationPrefsStore.getInstance(context).prefs.getStringSet("Services", null);
        if (services != null) {
            // Each entry is a fully qualified class name. A name that no longer resolves is
            // printed and skipped, so the remaining services still stop.
            for (String name : services) {
                try {
                    context.stopService(new Intent(context, Class.forName(name)));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        final EngineManager engineManager = EngineManager.getInstance(context);
        Context engineContext = engineManager.context;
        if (engineContext != null) {
            // State 2 is COMPONENT_ENABLED_STATE_DISABLED and flag 1 is DONT_KILL_APP, so the app
            // process keeps running.
            engineContext.getPackageManager().setComponentEnabledSetting(engineManager.bootReceiver, 2, 1);
        }
        EngineManager.listeners.clear();
        final EngineCallback stopCallback = engineManager.geoCallback;
        if (stopCallback != null) {
            new Handler(Looper.getMainLooper()).post(() -> {
                engineManager.geoCallback = null;
                stopCallback.onResult(null);
            });
        }
        // Cleared before the callback, so a getInstance call made from inside the callback gets a
        // new instance.
        instance = null;
        callback.invoke();
    }

    public final void broadcastError(ParcelableState error) {
        Intent intent = new Intent("bluedot_point_service_error");
        intent.putExtra("bluedot_error", error);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Never returns null. A missing context or nothing stored gives a default RemoteConfig.
     */
    public final RemoteConfig getRemoteConfig() {
        if (context == null) {
            return new RemoteConfig();
        }
        RemoteConfig config = RemoteConfigStore.load(context);
        return config != null ? config : new RemoteConfig();
    }
}
