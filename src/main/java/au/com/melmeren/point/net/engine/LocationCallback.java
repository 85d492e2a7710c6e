/*
 * Receives each new Location through its single callback method.
 */
package au.com.melmeren.point.net.engine;

import android.location.Location;

public interface LocationCallback {
    void onLocation(Location location);
}
