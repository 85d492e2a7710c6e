package geometry;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;

import geofence.GeoUtils;

/** Bounding boxes of shapes; a polygonal shape's box is computed once and cached on the shape. */
public final class BoxCache {
    private final GeoUtils calculator;

    public BoxCache(GeoUtils calculator) {
        this.calculator = calculator;
    }

    /** A box is returned as itself; a type without a box gives null. */
    public BoundingBox toBoundingBox(Geometry geometry) {
        if (geometry instanceof BoundingBox) {
            return (BoundingBox) geometry;
        }
        if (geometry instanceof Point) {
            return new BoundingBox((Point) geometry, (Point) geometry);
        }
        if (geometry instanceof Circle) {
            Circle circle = (Circle) geometry;
            Point north = calculator.destination(circle.getCenter(), 0.0, circle.getRadius());
            Point east = calculator.destination(circle.getCenter(), Math.PI / 2, circle.getRadius());
            Point south = calculator.destination(circle.getCenter(), Math.PI, circle.getRadius());
            Point west = calculator.destination(circle.getCenter(), 3 * Math.PI / 2, circle.getRadius());
            return new BoundingBox(north.getLatitude(), east.getLongitude(), south.getLatitude(), west.getLongitude());
        }
        if (geometry instanceof Polygonal) {
            Polygonal polygonal = (Polygonal) geometry;
            BoundingBox box = polygonal.getBoundingBox();
            if (box == null) {
                double north = 0, east = 0, south = 0, west = 0;
                boolean first = true;
                for (Point p : polygonal.getVertices()) {
                    if (first) {
                        north = south = p.getLatitude();
                        east = west = p.getLongitude();
                        first = false;
                        continue;
                    }
                    north = Math.max(north, p.getLatitude());
                    south = Math.min(south, p.getLatitude());
                    east = Math.max(east, p.getLongitude());
                    west = Math.min(west, p.getLongitude());
                }
                box = new BoundingBox(north, east, south, west);
                polygonal.setCachedBoundingBox(box);
            }
            return box;
        }
        return null;
    }
}
