/*
 * Stops the SDK location engine through one shared controller that wraps the EngineManager. stop()
 * cancels the manager's coroutine scope if one exists. If the engine is flagged as started, it
 * clears the started and initialized flags. With no notification set, it then schedules
 * geo-triggering work; otherwise it sends a STOP action to BlueDotPointService.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.content.Intent;

/**
 * It is used to stop BDPoint SDK engines
 */
public final class EngineController {

    /**
     * Created on the first getInstance call; later calls return this object and ignore their
     * context.
     */
    public static EngineController instance;
    public final EngineManager manager;

    public EngineController(Context context) {
        if (context != null) {
            // Sets up the location preferences store with the application context before the
            // manager is fetched; a null context skips this step.
            LocationPrefsStore.getInstance(context.getApplicationContext());
        }
        this.manager = EngineManager.getInstance(context);
    }

    /**
     * Get the instance of {@link au.com.melmeren.point.net.engine.EngineController}
     * @param context Application context
     * @return Instance of EngineController
     */
    public static EngineController getInstance(Context context) {
        if (instance == null) {
            instance = new EngineController(context);
        }
        return instance;
    }

    /**
     * Stops the location engine of the SDK
     */
    public void stop() {
        EngineManager manager = this.manager;
        EngineCoroutineScope task = manager.scope;
        if (task != null) {
            kotlinx.coroutines.JobKt.cancel(task.context, null);
            // Clearing the scope means a later stop call does not cancel it a second time.
            manager.scope = null;
        }
        if (LocationEngine2.started) {
            LocationEngine2.started = false;
            manager.initialized = false;
            if (manager.notification == null) {
                manager.scheduleGeoTriggeringWork();
            } else {
                Context context = manager.context;
                // The stop intent is created once, then reused for every later stop.
                if (EngineManager.stopIntent == null) {
                    EngineManager.stopIntent = new Intent(context.getApplicationContext(), BlueDotPointService.class);
                }
                EngineManager.stopIntent.setAction("STOP");
                context.startService(EngineManager.stopIntent);
            }
        }
    }
}
