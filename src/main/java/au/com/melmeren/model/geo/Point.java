/*
 * Holds a latitude and longitude pair as a Parcelable, Serializable geometry, with value equality
 * and a clone that copies both coordinates. Parcel output is the latitude followed by the
 * longitude.
 */
package au.com.melmeren.model.geo;

import android.os.Parcel;

import java.io.Serializable;

public class Point extends Geometry implements Cloneable, Serializable {

    /**
     * This instance is shared and can be changed through its setters, so any change is seen
     * everywhere it is used.
     */
    public static final Point Origin = new Point(0, 0);
    private double latitude;
    private double longitude;
    
    /**
     * Instantiates a new point at 0, 0
     */
    public Point() {
        this(0, 0);
    }

    /**
     * Instantiates a new point.
     *
     * @param latitude  The desired latitude
     * @param longitude the longitude
     */
    public Point(double latitude, double longitude) {
        this.geometryType = "Point";
        // The constructor stores the longitude unchanged; only setLongitude wraps it.
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public static final Creator<Point> CREATOR = new GeometryCreator(25);
    
    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Sets latitude
     *
     * @param latitude the latitude
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    /**
     * Sets longitude
     *
     * @param longitude the longitude
     */
    public void setLongitude(double longitude) {
        // Java's % keeps the sign of the dividend: 370 becomes 10, -370 becomes -10 and 720
        // becomes 0, while exactly 360 is kept as 360.
        this.longitude = (longitude != 360D) ? longitude % 360 : 360;
    }

    @Override
    public String toString() {
        // Prints latitude before longitude, so Point(1.5, 2.0) gives "1.5,2.0".
        return latitude + "," + longitude;
    }

    @SuppressWarnings("SimplifiableIfStatement")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Point)) return false;

        Point point = (Point) o;

        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, consistent with the
        // doubleToLongBits hash.
        if (Double.compare(point.latitude, latitude) != 0) return false;
        return Double.compare(point.longitude, longitude) == 0;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(longitude);
        result = (int) (temp ^ (temp >>> 32));
        temp = Double.doubleToLongBits(latitude);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
    }

    public Object clone() {
        return new Point(latitude, longitude);
    }
}
