package updates;

import au.com.melmeren.model.geo.Location;
import au.com.melmeren.model.geo.Point;

/**
 * The engine's own copy of a location fix: position, accuracy and altitude (as the rule model's
 * Location), with the fix's time, speed, bearing and provider. Built from an Android fix or from
 * stored values.
 */
public class PendingRules extends Location {
    public final long time;
    public final float speed;
    public final float bearing;
    public final String provider;

    public PendingRules(android.location.Location fix) {
        this.time = fix.getTime();
        this.speed = fix.getSpeed();
        this.bearing = fix.getBearing();
        this.provider = fix.getProvider();
        setPoint(new Point(fix.getLatitude(), fix.getLongitude()));
        setAccuracy(fix.getAccuracy());
        setAltitude(fix.getAltitude());
        setAltitudeAccuracy(fix.hasVerticalAccuracy() ? fix.getVerticalAccuracyMeters() : 0f);
    }

    public PendingRules(long time, double latitude, double longitude, float accuracy, String provider) {
        this.time = time;
        this.speed = 0f;
        this.bearing = 0f;
        this.provider = provider;
        setPoint(new Point(latitude, longitude));
        setAccuracy(accuracy);
    }

    /** The distance in meters between the two fixes' positions (on the WGS84 ellipsoid). */
    public double distanceTo(PendingRules other) {
        float[] result = new float[1];
        android.location.Location.distanceBetween(getPoint().getLatitude(), getPoint().getLongitude(),
                other.getPoint().getLatitude(), other.getPoint().getLongitude(), result);
        return result[0];
    }
}
