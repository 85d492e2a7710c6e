package updates;

import android.location.Location;

import au.com.melmeren.model.geo.Point;

/**
 * The location SDK's own record of one location fix (time, position, accuracy, provider and, when
 * the fix has them, speed, bearing and altitude), as the engine passes fixes around and as
 * LocationPrefsStore saves the last one in "bdprefs".
 */
public final class PendingRules {
    public final long time;
    public final double latitude;
    public final double longitude;
    public final float accuracy;
    public final String provider;
    public final float speed;
    public final float bearing;
    public final Double altitude;
    /** The vertical accuracy in metres, when the fix has one (API 26+). */
    public final Float altitudeAccuracy;

    public PendingRules(long time, double latitude, double longitude, float accuracy, String provider) {
        this.time = time;
        this.latitude = latitude;
        this.longitude = longitude;
        this.accuracy = accuracy;
        this.provider = provider;
        this.speed = 0f;
        this.bearing = 0f;
        this.altitude = null;
        this.altitudeAccuracy = null;
    }

    public PendingRules(Location location) {
        this.time = location.getTime();
        this.latitude = location.getLatitude();
        this.longitude = location.getLongitude();
        this.accuracy = location.hasAccuracy() ? location.getAccuracy() : 0f;
        this.provider = location.getProvider();
        this.speed = location.hasSpeed() ? location.getSpeed() : 0f;
        this.bearing = location.hasBearing() ? location.getBearing() : 0f;
        this.altitude = location.hasAltitude() ? Double.valueOf(location.getAltitude()) : null;
        this.altitudeAccuracy = android.os.Build.VERSION.SDK_INT >= 26 && location.hasVerticalAccuracy()
                ? Float.valueOf(location.getVerticalAccuracyMeters()) : null;
    }

    public Point getPoint() {
        return new Point(latitude, longitude);
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    /** The distance in metres to another fix, on the WGS84 ellipsoid as Android measures it. */
    public float distanceTo(PendingRules other) {
        float[] result = new float[1];
        Location.distanceBetween(latitude, longitude, other.latitude, other.longitude, result);
        return result[0];
    }
}
