package app.background;

import location.LocationUpdatesCallback;

/**
 * Listener-mode callback target that keeps its owning requester as a back reference.
 */
public final class LocationListenerAdapter extends LocationUpdatesCallback {
    public final LocationUpdateRequester owner;

    public LocationListenerAdapter(LocationUpdateRequester requester) {
        this.owner = requester;
    }
}
