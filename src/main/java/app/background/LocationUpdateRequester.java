/*
 * Starts and stops fused location updates for one of two delivery targets chosen by constructor: a
 * PendingIntent, or a LocationListenerAdapter that hands batches back to this object's coroutine
 * scope. The mode field, fixed at construction, decides which client overload each request and
 * each removal uses. The target object that is registered is therefore the same one that is later
 * removed.
 */
package app.background;

import android.app.PendingIntent;
import android.os.Looper;


import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;

import checks.Preconditions;

public final class LocationUpdateRequester extends LocationCallbackBase {
    public final FusedLocationProviderClient client;
    // 0: updates are delivered to a PendingIntent, 1: updates are delivered to a callback.
    public final int mode;
    public final Object target;

    public LocationUpdateRequester(FusedLocationProviderClient client, PendingIntent pendingIntent, androidx.core.app.SharedMenuAndTaskListener callbackHandle) {
        super(callbackHandle);
        this.mode = 0;
        // PendingIntent mode: the intent must not be null.
        Preconditions.checkParameterNotNull(pendingIntent, "backgroundIntent");
        this.client = client;
        this.target = pendingIntent;
    }

    public LocationUpdateRequester(FusedLocationProviderClient client, androidx.core.app.SharedMenuAndTaskListener callbackHandle) {
        super(callbackHandle);
        this.mode = 1;
        this.client = client;
        // The adapter holds this requester, so the fixes it receives are processed in this scope.
        this.target = new LocationListenerAdapter(this);
    }

    public final void requestLocationUpdates(LocationRequest locationRequest) {
        int currentMode = this.mode;
        FusedLocationProviderClient locationClient = this.client;
        Object updateTarget = this.target;
        switch (currentMode) {
            case 0:
                // The provider may batch fixes for up to 300000 ms, which is five minutes, before
                // delivering them to the intent. This call changes the caller's request object.
                locationRequest.setMaxWaitTime(300000L);
                locationClient.requestLocationUpdates(locationRequest, (PendingIntent) updateTarget);
                return;
            default:
                // Fixes are delivered on the main looper to the listener adapter.
                locationClient.requestLocationUpdates(locationRequest, (LocationCallback) updateTarget, Looper.getMainLooper());
                return;
        }
    }

    /**
     * deferredAction may be null. When it is given, it runs once the removal task completes,
     * whether the removal succeeded or failed.
     */
    public final void removeLocationUpdates(DeferredAction deferredAction) {
        int currentMode = this.mode;
        FusedLocationProviderClient locationClient = this.client;
        Object updateTarget = this.target;
        com.google.android.gms.tasks.Task<Void> removal;
        switch (currentMode) {
            case 0:
                removal = locationClient.removeLocationUpdates((PendingIntent) updateTarget);
                break;
            default:
                removal = locationClient.removeLocationUpdates((LocationCallback) updateTarget);
                break;
        }
        if (deferredAction != null) {
            removal.addOnCompleteListener(task -> deferredAction.invoke());
        }
    }
}
