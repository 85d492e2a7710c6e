package locationupdates;

import android.location.Location;

/** Receives each fix the location requests deliver (LocationUpdateProcessor hands them on). */
public interface LocationUpdateHandler {
    void onLocationUpdate(Location location);
}
