/*
 * Holds a circle as a centre point and a radius, writes them to a parcel as the centre followed by
 * the radius as a double, and compares both exactly for equality.
 */
package au.com.melmeren.model.geo;

import android.os.Parcel;

public class Circle extends Geometry {

    private Point center;
    private double radius;

    public Circle() {
        // The default centre is the shared Point.Origin instance, not a copy, so mutating this
        // circle's centre changes Origin for every user of it.
        this(Point.Origin, 0);
    }

    public Circle(Point center, double radiusInMeters) {
        this.geometryType = "circle";
        this.setCenter(center);
        this.setRadius(radiusInMeters);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.center, flags);
        dest.writeDouble(this.radius);
    }

    public Point getCenter() {
        return center;
    }

    public double getRadius() {
        return radius;
    }

    public void setCenter(Point f) {
        this.center = f;
    }

    public void setRadius(double f) {
        this.radius = f;
    }

    public static final Creator<Circle> CREATOR = new GeometryCreator(23);

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Circle)) return false;

        Circle circle = (Circle) o;

        // Double.compare treats NaN radii as equal and 0.0 and -0.0 as different, matching the
        // bit-based hash below.
        if (Double.compare(circle.radius, radius) != 0) return false;
        if (!center.equals(circle.center)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = center.hashCode();
        temp = Double.doubleToLongBits(radius);
        result = result + 31 * (int) (temp ^ (temp >>> 32));
        return result;
    }
}
