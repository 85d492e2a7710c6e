package geofence;

import au.com.melmeren.model.geo.Point;

import java.util.List;

import mutable.Holder;

/**
 * Distances on the earth's surface in meters (spherical earth), segment distances in a local
 * flat projection around the measured point, and segment walks over vertex lists.
 */
public class GeoUtils {
    public static final double EARTH_RADIUS_METERS = 6371008.8;

    /** Great-circle (haversine) distance in meters. */
    public double distanceBetween(Point a, Point b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(b.getLongitude() - a.getLongitude());
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * EARTH_RADIUS_METERS * Math.asin(Math.min(1.0, Math.sqrt(h)));
    }

    /** Shortest distance in meters from the point to the segment from a to b. */
    public double distanceToSegment(Point point, Point a, Point b) {
        double[] pa = project(point, a);
        double[] pb = project(point, b);
        double dx = pb[0] - pa[0];
        double dy = pb[1] - pa[1];
        double lengthSquared = dx * dx + dy * dy;
        double t = lengthSquared == 0 ? 0 : -(pa[0] * dx + pa[1] * dy) / lengthSquared;
        t = Math.max(0, Math.min(1, t));
        double x = pa[0] + t * dx;
        double y = pa[1] + t * dy;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * The point where the segments a1-a2 and b1-b2 cross (in latitude/longitude), or null when
     * they do not.
     */
    public Point intersection(Point a1, Point a2, Point b1, Point b2) {
        double x1 = a1.getLongitude(), y1 = a1.getLatitude();
        double x2 = a2.getLongitude(), y2 = a2.getLatitude();
        double x3 = b1.getLongitude(), y3 = b1.getLatitude();
        double x4 = b2.getLongitude(), y4 = b2.getLatitude();
        double denominator = (x1 - x2) * (y3 - y4) - (y1 - y2) * (x3 - x4);
        if (denominator == 0) {
            return null;
        }
        double t = ((x1 - x3) * (y3 - y4) - (y1 - y3) * (x3 - x4)) / denominator;
        double u = ((x1 - x3) * (y1 - y2) - (y1 - y3) * (x1 - x2)) / denominator;
        if (t < 0 || t > 1 || u < 0 || u > 1) {
            return null;
        }
        return new Point(y1 + t * (y2 - y1), x1 + t * (x2 - x1));
    }

    /** The point reached from start after the distance in meters along the bearing in radians. */
    public Point destination(Point start, double bearing, double distance) {
        double angular = distance / EARTH_RADIUS_METERS;
        double lat1 = Math.toRadians(start.getLatitude());
        double lon1 = Math.toRadians(start.getLongitude());
        double lat2 = Math.asin(Math.sin(lat1) * Math.cos(angular)
                + Math.cos(lat1) * Math.sin(angular) * Math.cos(bearing));
        double lon2 = lon1 + Math.atan2(Math.sin(bearing) * Math.sin(angular) * Math.cos(lat1),
                Math.cos(angular) - Math.sin(lat1) * Math.sin(lat2));
        return new Point(Math.toDegrees(lat2), Math.toDegrees(lon2));
    }

    /**
     * Hands each pair of neighbouring vertices to the visitor, and the last-to-first pair too when
     * closed, until the visitor sets the stop holder to true.
     */
    public void forEachSegment(List<Point> vertices, SegmentVisitor visitor, boolean closed) {
        int n = vertices.size();
        Holder stop = new Holder(Boolean.FALSE);
        for (int i = 0; i + 1 < n; i++) {
            visitor.visit(vertices.get(i), vertices.get(i + 1), stop);
            if (Boolean.TRUE.equals(stop.value)) {
                return;
            }
        }
        if (closed && n > 2) {
            visitor.visit(vertices.get(n - 1), vertices.get(0), stop);
        }
    }

    /** Meters east and north of origin, in a flat projection around origin. */
    private static double[] project(Point origin, Point p) {
        double scale = Math.toRadians(1) * EARTH_RADIUS_METERS;
        double dLon = p.getLongitude() - origin.getLongitude();
        if (dLon > 180) {
            dLon -= 360;
        } else if (dLon < -180) {
            dLon += 360;
        }
        return new double[] {
                dLon * scale * Math.cos(Math.toRadians(origin.getLatitude())),
                (p.getLatitude() - origin.getLatitude()) * scale
        };
    }
}
