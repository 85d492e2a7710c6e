package au.com.melmeren.point.net.engine;

import android.content.Context;

import kotlin.jvm.functions.Function0;

/**
 * The check that ViewStateObserver asks once the app's activities have stopped: whether the
 * engine's service runs in the foreground, that is whether geo-triggering was started with a
 * foreground notification (EngineManager.notification).
 */
public final class ForegroundServiceCheck implements Function0<Boolean> {
    public final Context context;

    public ForegroundServiceCheck(Context context) {
        this.context = context;
    }

    @Override
    public Boolean invoke() {
        return EngineManager.getInstance(context).notification != null;
    }
}
