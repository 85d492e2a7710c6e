/*
 * Represents an axis-aligned box by two stored corners, north-east and south-west, and derives the
 * other two corners on demand. Every constructor ends in the two-point form, which sets the
 * geometry type. The four-double form takes north, east, south and west in that order. Vertex
 * listing and enumeration share one fixed order, and equality and hashing look only at the two
 * stored corners.
 */
package au.com.melmeren.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mutable.Holder;

public class BoundingBox extends Geometry implements Cloneable {

    /**
     * Getters return these Point objects themselves, so changing one through its setters moves the
     * box.
     */
    private Point northEast;
    private Point southWest;

    public BoundingBox() {
        this(0, 0, 0, 0);
    }

    public BoundingBox(double northLatitude, double eastLongitude, double southLatitude, double westLongitude) {
        // Example: (10, 20, -5, 3) gives a north-east corner of (10, 20) and a south-west corner
        // of (-5, 3).
        this(new Point(northLatitude, eastLongitude), new Point(southLatitude, westLongitude));
    }

    public BoundingBox(Point northEast, Point southWest) {
        this.geometryType = "boundingBox";
        this.northEast = northEast;
        this.southWest = southWest;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // North-east is written before south-west, so reading must follow the same order.
        dest.writeParcelable(this.northEast, flags);
        dest.writeParcelable(this.southWest, flags);
    }

    @Override
    public Object clone() {
        // Both corners are cloned, so the copy shares no Point with this box.
        return new BoundingBox((Point) northEast.clone(), (Point) southWest.clone());
    }

    public double getEast() {
        return northEast.getLongitude();
    }

    public double getNorth() {
        return northEast.getLatitude();
    }

    public Point getNorthEast() {
        return northEast;
    }

    public Point getNorthWest() {
        // Built fresh on each call from the north latitude and west longitude, so with the example
        // corners above this is (10, 3); changing it does not touch the box.
        return new Point(northEast.getLatitude(), southWest.getLongitude());
    }

    public double getSouth() {
        return southWest.getLatitude();
    }

    public Point getSouthEast() {
        return new Point(southWest.getLatitude(), northEast.getLongitude());
    }

    public Point getSouthWest() {
        return southWest;
    }

    public List<Point> getVertices() {
        // Order is NW, NE, SE, SW; the NE and SW entries are the stored corners and the other two
        // are new points.
        List<Point> vertices = new ArrayList<Point>();
        vertices.add(getNorthWest());
        vertices.add(getNorthEast());
        vertices.add(getSouthEast());
        vertices.add(getSouthWest());
        return vertices;
    }

    public double getWest() {
        return southWest.getLongitude();
    }

    public void setNorthEast(Point p) {
        this.northEast = p;
    }

    public void setSouthWest(Point p) {
        this.southWest = p;
    }

    public static final Parcelable.Creator<BoundingBox> CREATOR = new GeometryCreator(22);

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BoundingBox)) return false;

        BoundingBox that = (BoundingBox) o;

        if (northEast != null ? !northEast.equals(that.northEast) : that.northEast != null) return false;
        if (southWest != null ? !southWest.equals(that.southWest) : that.southWest != null) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = northEast != null ? northEast.hashCode() : 0;
        result = 31 * result + (southWest != null ? southWest.hashCode() : 0);
        return result;
    }

    /**
     * Stops after the first vertex for which the handler sets the holder to true.
     */
    public void enumerateVertices(IPolygonal$IVertexHandler handler) {
        // The handler sets the holder's value to true to stop the enumeration
        Holder hasStopped = new Holder(false);
        for (Point v : getVertices()) {
            handler.updateDistanceCheck(v, hasStopped);
            // The handler must leave a Boolean in the holder, or this cast fails.
            if ((Boolean) hasStopped.value) {
                break;
            }
        }
    }

}
