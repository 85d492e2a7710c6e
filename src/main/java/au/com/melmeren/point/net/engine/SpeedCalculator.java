/*
 * Computes speed from the two most recent locations held in its fields.
 */
package au.com.melmeren.point.net.engine;

import android.location.Location;

public final class SpeedCalculator {

    public static SpeedCalculator instance;

    public volatile Location lastLocation;
    public volatile Location currentLocation;

    /**
     * Speed in metres per second between the last two locations, or null if either is missing.
     */
    public synchronized FloatHolder computeSpeed() {
        final Location lastLocationLocal = lastLocation;
        final Location currentLocationLocal = currentLocation;
        if (lastLocationLocal != null && currentLocationLocal != null) {

            // Location times are in milliseconds and distanceTo returns metres, so the factor 1000
            // yields metres per second. For example, 50 m over 5000 ms gives 50*1000/5000 = 10.
            long deltaTime = currentLocationLocal.getTime() - lastLocationLocal.getTime();
            float distance = lastLocationLocal.distanceTo(currentLocationLocal);
            if (lastLocationLocal.hasAccuracy() && currentLocationLocal.hasAccuracy()) {
                lastLocationLocal.getAccuracy();
                currentLocationLocal.getAccuracy();
            }
            // Equal timestamps make the divisor 0, which gives Infinity, or NaN when the distance
            // is also 0.
            float value = (distance * 1000.0f) / deltaTime;
            return new FloatHolder(value);
        }
        return null;
    }
}
