package au.com.melmeren.model.geo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads each geometry back from a parcel in the order its writeToParcel wrote it. The kind picks
 * the type: 22 BoundingBox, 23 Circle, 24 LineString, 25 Point, 26 Polygon.
 */
@SuppressWarnings("rawtypes")
public final class GeometryCreator implements Parcelable.Creator {
    private final int kind;

    public GeometryCreator(int kind) {
        this.kind = kind;
    }

    private static Point readPoint(Parcel source) {
        return source.readParcelable(Point.class.getClassLoader());
    }

    @Override
    public Object createFromParcel(Parcel source) {
        switch (kind) {
            case 22: {
                Point northEast = readPoint(source);
                return new BoundingBox(northEast, readPoint(source));
            }
            case 23: {
                Point center = readPoint(source);
                return new Circle(center, source.readDouble());
            }
            case 24: {
                Point start = readPoint(source);
                return new LineString(start, readPoint(source));
            }
            case 25: {
                double latitude = source.readDouble();
                return new Point(latitude, source.readDouble());
            }
            default:
                return new Polygon(source.createTypedArray(Point.CREATOR));
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 22:
                return new BoundingBox[size];
            case 23:
                return new Circle[size];
            case 24:
                return new LineString[size];
            case 25:
                return new Point[size];
            default:
                return new Polygon[size];
        }
    }
}
