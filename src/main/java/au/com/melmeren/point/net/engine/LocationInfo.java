/*
 * Holds a location fix (latitude, longitude, speed, bearing and timestamp), taken from a
 * PendingRules entry or passed in directly, and carries it between components as a Parcelable.
 * writeToParcel writes latitude, longitude, speed, bearing, then timeStamp, and the creator must
 * read them in that order. Equality uses Double.compare and Float.compare, so NaN equals NaN and
 * 0.0 differs from -0.0. hashCode uses the matching bit patterns.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import updates.PendingRules;

/**
 * Location information, for example, the location which triggered zone entry
 */
public final class LocationInfo implements Parcelable {

    public final double latitude;
    public final double longitude;
    public final long timeStamp;
    public final float bearing;
    public final float speed;

    public LocationInfo(PendingRules location) {
        // Reads latitude and longitude from the entry's point, plus its speed, bearing and time.
        // Note that the delegated constructor takes speed before bearing.
        this(location.getPoint().getLatitude(), location.getPoint().getLongitude(), location.speed, location.bearing, location.time);
    }

    public LocationInfo(double latitude, double longitude, float speed, float bearing, long timeStamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.speed = speed;
        this.bearing = bearing;
        this.timeStamp = timeStamp;
    }

    /**
     * The shared InfoCreator, selected by this argument, rebuilds instances from parcels written
     * by writeToParcel.
     */
    public static final Creator<LocationInfo> CREATOR = new InfoCreator(7);

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(latitude);
        // Folds the 64-bit pattern into 32 bits by XORing its high and low halves, as
        // Long.hashCode does.
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(longitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + Float.floatToIntBits(speed);
        result = 31 * result + Float.floatToIntBits(bearing);
        // The timestamp is folded the same way as the doubles, so times that differ only in their
        // high 32 bits still change the hash.
        result = 31 * result + (int) (timeStamp ^ (timeStamp >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LocationInfo)) return false;
        LocationInfo that = (LocationInfo) other;
        return Double.compare(latitude, that.latitude) == 0 && Double.compare(longitude, that.longitude) == 0 && Float.compare(speed, that.speed) == 0 && Float.compare(bearing, that.bearing) == 0 && timeStamp == that.timeStamp;
    }

    @Override
    public String toString() {
        return "LocationInfo{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", speed=" + speed +
                ", bearing=" + bearing +
                ", timeStamp=" + timeStamp +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeDouble(latitude);
        parcel.writeDouble(longitude);
        parcel.writeFloat(speed);
        parcel.writeFloat(bearing);
        parcel.writeLong(timeStamp);
    }
}
