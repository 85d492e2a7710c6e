package au.com.melmeren.point.net.engine;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * Runs geo-triggering without a foreground service (API 26+ with no notification set):
 * LandmarksManager.startBluedot schedules it as periodic work "GEOTRIGGERING_WORK", and each run
 * starts the session if none runs. EngineManager.scheduleGeoTriggeringWork replaces that work
 * with one run whose input "stopGeoTriggering" is true, which ends the session.
 */
public final class GeoTriggeringWorker extends Worker {

    public GeoTriggeringWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Context context = getApplicationContext();
        if (getInputData().getBoolean("stopGeoTriggering", false)) {
            LocationEngine2 engine = LocationEngine2.instance;
            if (engine != null) {
                engine.stopSession();
            }
            return Result.success();
        }
        if (!LocationEngine2.started) {
            LocationEngine2 engine = LocationEngine2.getInstance(context);
            engine.logServiceStatus(context);
            engine.startSession();
        }
        return Result.success();
    }
}
