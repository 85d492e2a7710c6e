package distance;

import au.com.melmeren.model.geo.Point;

import geofence.SegmentVisitor;
import geometry.GeometryOps;
import mutable.Holder;

/**
 * Keeps in best the smallest distance from the point to the visited segments (NaN until one is
 * recorded) and the nearest segment's start in result; stops once the point touches a segment.
 */
public final class DistanceAccumulator implements SegmentVisitor {
    private final GeometryOps owner;
    private final Holder result;
    private final Point point;
    private final Holder best;

    public DistanceAccumulator(GeometryOps owner, Holder result, Point point, Holder best) {
        this.owner = owner;
        this.result = result;
        this.point = point;
        this.best = best;
    }

    @Override
    public void visit(Point p1, Point p2, Holder stop) {
        double distance = owner.calculator.distanceToSegment(point, p1, p2);
        double current = (Double) best.value;
        if (Double.isNaN(current) || distance < current) {
            best.value = distance;
            result.value = p1;
        }
        stop.value = (Double) best.value <= 1e-13;
    }
}
