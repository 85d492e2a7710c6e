package geometry;

import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.IPolygonal$IVertexHandler;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;

import geofence.SegmentVisitor;
import mutable.Holder;

/**
 * The per-vertex and per-segment steps of the geometry visitors, chosen by kind:
 * 8 to 11 keep the smallest distance from a vertex to the stored segment (owner is a
 * BoxPolygonVisitor or PolygonVisitor); 12 stores where the stored segment crosses an edge;
 * 13 tests an edge against a circle (owner GeometryOps, c the circle, d the result);
 * 14 tests an edge against every edge of a polygonal shape (owner GeometryOps, c the shape,
 * d the result).
 */
public final class SegmentCheck implements IPolygonal$IVertexHandler, SegmentVisitor {
    private final int kind;
    private final Object owner;
    private final Object c;
    private final Object d;

    public SegmentCheck(int kind, Object owner, Object c, Object d) {
        this.kind = kind;
        this.owner = owner;
        this.c = c;
        this.d = d;
    }

    private GeometryOps ops() {
        if (owner instanceof BoxPolygonVisitor) {
            return ((BoxPolygonVisitor) owner).owner;
        }
        if (owner instanceof PolygonVisitor) {
            return ((PolygonVisitor) owner).owner;
        }
        return (GeometryOps) owner;
    }

    private Holder result() {
        if (owner instanceof BoxPolygonVisitor) {
            return ((BoxPolygonVisitor) owner).result;
        }
        if (owner instanceof PolygonVisitor) {
            return ((PolygonVisitor) owner).result;
        }
        return (Holder) d;
    }

    @Override
    public void updateDistanceCheck(Point point, Holder stop) {
        Holder result = result();
        double distance = ops().calculator.distanceToSegment(point, (Point) c, (Point) d);
        double current = (Double) result.value;
        if (Double.isNaN(current) || distance < current) {
            result.value = distance;
        }
        stop.value = (Double) result.value <= 1e-13;
    }

    @Override
    public void visit(final Point start, final Point end, Holder stop) {
        final GeometryOps ops = ops();
        final Holder result = result();
        switch (kind) {
            case 12:
                result.value = ops.calculator.intersection((Point) c, (Point) d, start, end);
                stop.value = result.value != null;
                break;
            case 13:
                Circle circle = (Circle) c;
                result.value = ops.calculator.distanceToSegment(circle.getCenter(), start, end) <= circle.getRadius();
                stop.value = result.value;
                break;
            default:
                Polygonal other = (Polygonal) c;
                ops.calculator.forEachSegment(other.getVertices(), new SegmentVisitor() {
                    @Override
                    public void visit(Point p1, Point p2, Holder innerStop) {
                        result.value = ops.calculator.intersection(start, end, p1, p2);
                        innerStop.value = result.value != null;
                    }
                }, other instanceof Polygon);
                stop.value = result.value != null;
                break;
        }
    }
}
