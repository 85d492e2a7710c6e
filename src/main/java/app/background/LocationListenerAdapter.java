package app.background;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;

import support.AppLocaleSupport;

/**
 * Listener-mode callback target that keeps its owning requester as a back reference.
 */
public final class LocationListenerAdapter extends LocationCallback {
    public final LocationUpdateRequester owner;

    public LocationListenerAdapter(LocationUpdateRequester requester) {
        this.owner = requester;
    }

    /** A batch of fixes from the fused provider: processed in the requester's scope, one batch at a time. */
    @Override
    public void onLocationResult(@NonNull LocationResult locationResult) {
        AppLocaleSupport.launch(owner, null, null, new LocationUpdateContinuation(owner, locationResult, null), 3);
    }
}
