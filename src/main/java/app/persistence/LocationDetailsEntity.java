/*
 * Stored location fix tied to a trigger id. It exposes its values through the LocationDetails
 * getters and can be converted to a RealLocationDetails. Longitude, latitude and horizontal
 * accuracy are primitives, while altitude, vertical accuracy, bearing and speed are boxed and may
 * be null; only time passes checkNotNull. rowId is mutable, set through setRowId, and left out of
 * equals, hashCode and toString, so assigning it later does not change equality or hash.
 */
package app.persistence;

import au.com.melmeren.point.model.LocationDetails;
import au.com.melmeren.point.model.RealLocationDetails;

import hashing.HashUtils;

import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class LocationDetailsEntity implements LocationDetails {
    /**
     * Not part of the LocationDetails view; toRealLocationDetails drops it, along with rowId.
     */
    public final long correspondingTriggerId;
    public final double longitude;
    public final double latitude;
    public final float horizontalAccuracy;
    public final Instant time;
    public final Double altitude;
    public final Float verticalAccuracy;
    public final Float bearing;
    public final Float speed;
    /**
     * Defaults to 0 and is not compared, hashed or printed.
     */
    public long rowId;

    /**
     * The only way to set rowId, since no constructor takes one.
     */
    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public LocationDetailsEntity(long correspondingTriggerId, double longitude,
                                 double latitude, float horizontalAccuracy,
                                 Instant time, Double altitude,
                                 Float verticalAccuracy, Float bearing,
                                 Float speed) {
        checkNotNull(time, "time");
        this.correspondingTriggerId = correspondingTriggerId;
        this.longitude = longitude;
        this.latitude = latitude;
        this.horizontalAccuracy = horizontalAccuracy;
        this.time = time;
        this.altitude = altitude;
        this.verticalAccuracy = verticalAccuracy;
        this.bearing = bearing;
        this.speed = speed;
    }

    public RealLocationDetails toRealLocationDetails() {
        // Passes the eight location values in RealLocationDetails' argument order;
        // correspondingTriggerId and rowId are not carried over.
        return new RealLocationDetails(longitude, latitude, horizontalAccuracy, time, altitude, verticalAccuracy, bearing, speed);
    }

    @Override
    public Double getAltitude() {
        return altitude;
    }

    @Override
    public Float getBearing() {
        return bearing;
    }

    @Override
    public float getHorizontalAccuracy() {
        return horizontalAccuracy;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public Float getSpeed() {
        return speed;
    }

    @Override
    public Instant getTime() {
        return time;
    }

    @Override
    public Float getVerticalAccuracy() {
        return verticalAccuracy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LocationDetailsEntity)) {
            return false;
        } else {
            final LocationDetailsEntity other = (LocationDetailsEntity)o;
            // Primitive coordinates and accuracy use Double.compare and Float.compare, so NaN
            // matches NaN and 0.0 differs from -0.0. The boxed nullable fields go through equal.
            return this.correspondingTriggerId == other.correspondingTriggerId && Double.compare(this.longitude, other.longitude) == 0 && Double.compare(this.latitude, other.latitude) == 0 && Float.compare(this.horizontalAccuracy, other.horizontalAccuracy) == 0 && equal(this.time, other.time) && equal(this.altitude, other.altitude) && equal(this.verticalAccuracy, other.verticalAccuracy) && equal(this.bearing, other.bearing) && equal(this.speed, other.speed);
        }
    }

    @Override
    public final int hashCode() {
        long localLong = this.correspondingTriggerId;
        // Seeds the hash with the trigger id folded to 32 bits as id ^ (id >>> 32); an id of 12
        // gives 12.
        int result = (int)(localLong ^ localLong >>> 32);
        // Doubles are hashed through their bit patterns, which agrees with the Double.compare
        // tests in equals.
        localLong = Double.doubleToLongBits(this.longitude);
        result = result * 31 + (int)(localLong ^ localLong >>> 32);
        localLong = Double.doubleToLongBits(this.latitude);
        // mixes the accuracy into the running hash and multiplies by 31 again
        result = HashUtils.hashFloat(this.horizontalAccuracy, (result * 31 + (int)(localLong ^ localLong >>> 32)) * 31, 31);
        result = result + (this.time != null ? this.time.hashCode() : 0);
        // The remaining boxed fields are folded as 31 * result + hash, with 0 for null. A missing
        // altitude therefore adds nothing beyond the multiply.
        result = 31 * result + (this.altitude != null ? this.altitude.hashCode() : 0);
        result = 31 * result + (this.verticalAccuracy != null ? this.verticalAccuracy.hashCode() : 0);
        result = 31 * result + (this.bearing != null ? this.bearing.hashCode() : 0);
        result = 31 * result + (this.speed != null ? this.speed.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        // rowId is left out, so two entities printed the same may still sit in different rows.
        return "LocationDetailsEntity(correspondingTriggerId=" + this.correspondingTriggerId + ", longitude=" + this.longitude + ", latitude=" + this.latitude + ", horizontalAccuracy=" + this.horizontalAccuracy + ", time=" + this.time + ", altitude=" + this.altitude + ", verticalAccuracy=" + this.verticalAccuracy + ", bearing=" + this.bearing + ", speed=" + this.speed + ")";
    }
}
