package quality;

import android.location.Location;

import au.com.melmeren.model.geo.Point;

/**
 * One fix as the location filter rates it: its time, position and accuracy, the step from the
 * previous rated fix (interval in ms, distance in m, speed in m/s, acceleration in m/s², bearing
 * in degrees; -1, or -1000 for the acceleration, while not measured), the quality and the log tag.
 */
public final class PendingRules {
    public static final double NOT_MEASURED = -1.0d;
    public static final double ACCELERATION_NOT_MEASURED = -1000.0d;

    public final long timestamp;
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public long interval;
    public double distance;
    public double speed;
    public double acceleration;
    public double bearing;
    public LocationQuality quality;
    public String tag;

    public PendingRules(Location location) {
        this.timestamp = location.getTime();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.getAccuracy();
        refresh();
    }

    /** Clears the step values, so the next comparison treats them as not measured. */
    public void refresh() {
        interval = (long) NOT_MEASURED;
        distance = NOT_MEASURED;
        speed = NOT_MEASURED;
        acceleration = ACCELERATION_NOT_MEASURED;
        bearing = NOT_MEASURED;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public Point getPoint() {
        return new Point(latitude, longitude);
    }

    /** The distance in metres to the other fix. */
    public double distanceFrom(PendingRules other) {
        float[] results = new float[1];
        Location.distanceBetween(other.latitude, other.longitude, latitude, longitude, results);
        return results[0];
    }
}
