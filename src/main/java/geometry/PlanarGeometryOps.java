/*
 * Supplies the two operations GeometryOps leaves open, using flat longitude and latitude
 * arithmetic. The point-to-box distance is the nearest of the four box edges, and polygon
 * containment is an even-odd ray cast behind a bounding-box test. All distances come from a
 * GeoUtils created in the constructor.
 */
package geometry;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;


import java.util.List;

import geofence.GeoUtils;

/** GeometryOps with a ray-cast polygon containment test.
 */
public final class PlanarGeometryOps extends GeometryOps {
    public PlanarGeometryOps() {
        super(new GeoUtils());
    }

    /** shortest distance from the point to the box edges, 0 if inside */
    @Override public final double pointBoxDistance(Point point,
                                      BoundingBox box) {
        if (boxContainsPoint(box, point)) return 0.0;

        Point nw = box.getNorthWest();
        Point ne = box.getNorthEast();
        Point se = box.getSouthEast();
        Point sw = box.getSouthWest();
        double result = calculator.distanceToSegment(point, nw, ne);
        double candidate = calculator.distanceToSegment(point, ne, se);
        if (candidate < result) {
            result = candidate;
        }
        candidate = calculator.distanceToSegment(point, se, sw);
        if (candidate < result) {
            result = candidate;
        }
        candidate = calculator.distanceToSegment(point, sw, nw);
        if (candidate < result) {
            result = candidate;
        }
        return result;
    }

    /** Flat-earth ray-cast; antimeridian crossings ignored. */
    @Override public final boolean polygonContainsPoint(Point point,
                                           Polygonal polygonal) {
        if (polygonal instanceof LineString) return false;
        if (!(polygonal instanceof Polygon)) return false;
        Polygon polygon = (Polygon) polygonal;
        // Builds its own BoxCache on each call rather than using the inherited boxCache. A point
        // outside the polygon's box is rejected before the ray cast.
        BoundingBox box = new BoxCache(calculator)
                .toBoundingBox(polygon);
        if (!boxContainsPoint(box, point)) return false;
        List<Point> vertices = polygon.getVertices();
        int n = vertices.size();
        double px = point.getLongitude();
        double py = point.getLatitude();
        boolean inside = false;
        // j trails i and starts at n - 1, so the last vertex pairs with the first and the ring
        // closes. An edge counts only when its ends lie on opposite sides of py, which rules out
        // horizontal edges and so any zero divisor. x is where the edge meets latitude py, and
        // each crossing at or east of the point flips inside. For a square from 0 to 10 and the
        // point (5, 5), only the vertical edges cross, at x = 0 and x = 10, and only 5 <= 10
        // flips, so the point is inside.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            Point a = vertices.get(i);
            Point b = vertices.get(j);
            if ((a.getLatitude() >= py) != (b.getLatitude() >= py)) {
                double x = a.getLongitude() + (py - a.getLatitude())
                        * (b.getLongitude() - a.getLongitude())
                        / (b.getLatitude() - a.getLatitude());
                if (px <= x) inside = !inside;
            }
        }
        return inside;
    }
}
