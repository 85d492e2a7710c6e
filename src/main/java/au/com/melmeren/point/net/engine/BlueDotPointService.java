package au.com.melmeren.point.net.engine;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

/**
 * The service that hosts a geo-triggering session. LandmarksManager.startBluedot starts it (as a
 * foreground service when the app set a notification), EngineManager.stopGeoTrigger and
 * EngineController.stop send it the action "STOP".
 */
public final class BlueDotPointService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "STOP".equals(intent.getAction())) {
            LocationEngine2 engine = LocationEngine2.instance;
            if (engine != null) {
                engine.stopSession();
            }
            if (Build.VERSION.SDK_INT >= 24) {
                stopForeground(Service.STOP_FOREGROUND_REMOVE);
            }
            stopSelf();
            return START_NOT_STICKY;
        }
        EngineManager manager = EngineManager.getInstance(this);
        Notification notification = manager.notification;
        if (notification != null) {
            startForeground(manager.notificationId, notification);
        }
        // Without the extra (a restart by the system) the manager's own setting holds.
        boolean backgroundMode = intent == null
                ? manager.backgroundMode
                : intent.getBooleanExtra("background_mode", manager.backgroundMode);
        LocationEngine2 engine = LocationEngine2.getInstance(this);
        engine.logServiceStatus(this);
        engine.startSession();
        // In background mode the system restarts the service after it kills the process.
        return backgroundMode ? START_STICKY : START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
