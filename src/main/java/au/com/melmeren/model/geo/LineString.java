/*
 * Models a line as a Polygonal vertex list whose first and last entries are its start and end.
 * Only those two points are written to a parcel, so any inner vertices are dropped.
 */
package au.com.melmeren.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("unused")
public final class LineString extends Polygonal {

    public LineString() {
        super();
        this.geometryType = "lineString";
    }

    public LineString(Point start, Point end) {
        vertices.add(start);
        vertices.add(end);
        this.geometryType = "lineString";
    }

    public Point getEnd() {
        return vertices.get(vertices.size() - 1);
    }

    public Point getStart() {
        // Needs at least one vertex, because get(0) on an empty list throws.
        return vertices.get(0);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.getStart(), flags);
        dest.writeParcelable(this.getEnd(), flags);
    }

    public static final Parcelable.Creator<LineString> CREATOR = new GeometryCreator(24);

    public int describeContents() {
        return 0;
    }

}
