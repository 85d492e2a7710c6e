/*
 * Represents a polygon as an ordered vertex list inherited from Polygonal and marks it with the
 * geometry type "polygon".
 */
package au.com.melmeren.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public final class Polygon extends Polygonal {

    public Polygon() {
        super();
        this.geometryType = "polygon";
    }

    public Polygon(Point... points) {
        super(points);
        this.geometryType = "polygon";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole list is written as a typed array, so an empty polygon writes a zero-length
        // array.
        Point[] vertsArray = vertices.toArray(new Point[vertices.size()]);
        dest.writeTypedArray(vertsArray, flags);
    }

    public static final Parcelable.Creator<Polygon> CREATOR = new GeometryCreator(26);
    
    public int describeContents() {
        return 0;
    }

}
