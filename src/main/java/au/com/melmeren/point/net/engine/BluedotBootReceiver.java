package au.com.melmeren.point.net.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

/**
 * The boot receiver that EngineManager names (bootReceiver): LandmarksManager.startBluedot enables
 * it in background mode. After a reboot or an app update it brings geo-triggering back as the
 * periodic GEOTRIGGERING_WORK, kept if it is already scheduled.
 */
public final class BluedotBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (!Intent.ACTION_BOOT_COMPLETED.equals(action) && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
            return;
        }
        PeriodicWorkRequest request =
                new PeriodicWorkRequest.Builder(GeoTriggeringWorker.class, 15L, TimeUnit.MINUTES).build();
        WorkManager.getInstance(context.getApplicationContext())
                .enqueueUniquePeriodicWork("GEOTRIGGERING_WORK", ExistingPeriodicWorkPolicy.KEEP, request);
    }
}
