package au.com.melmeren.point.net.engine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.background.LocationUpdateContinuation;
import app.background.LocationUpdateRequester;

import com.google.android.gms.location.LocationResult;

import support.AppLocaleSupport;

/**
 * Receives the fused provider's fixes in background mode (the PendingIntent that LocationEngine
 * registers from API 26 without a foreground notification) and hands each batch to the running
 * engine's requester, as the in-process listener does.
 */
public final class LocationUpdatesReceiver extends BroadcastReceiver {
    public static final String ACTION_PROCESS_UPDATES = "au.com.melmeren.point.net.engine.PROCESS_UPDATES";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_PROCESS_UPDATES.equals(intent.getAction())) {
            return;
        }
        LocationResult result = LocationResult.extractResult(intent);
        LocationEngine engine = LocationEngine.instance;
        if (result == null || engine == null) {
            return;
        }
        LocationUpdateRequester requester = engine.locationRequester;
        AppLocaleSupport.launch(requester, null, null, new LocationUpdateContinuation(requester, result, null), 3);
    }
}
