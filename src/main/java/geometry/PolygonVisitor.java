/*
 * Turns a segment walk over one shape into checks of each visited segment against the vertices of
 * another polygonal shape. Each segment, together with this visitor, goes to a SegmentCheck that
 * enumerateVertices runs, and the shared Holder decides whether the walk should stop. GeometryOps
 * uses mode 0 for box-to-polygon distance and modes 1 and 2 for the two directions of
 * polygon-to-polygon distance.
 */
package geometry;

import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;


import geofence.SegmentVisitor;
import mutable.Holder;

/** Compares each visited segment with the vertices of a polygonal
 * shape; the walk stops once the shared distance is within 1e-13. */
public final class PolygonVisitor implements SegmentVisitor {
    public final GeometryOps owner;
    public final Polygonal polygonal;
    public final Holder result;
    public final int mode;

    public PolygonVisitor(GeometryOps owner,
            Polygonal polygonal, Holder result, int mode) {
        this.owner = owner;
        this.polygonal = polygonal;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public final void visit(Point p1, Point p2, Holder stop) {
        @SuppressWarnings("unchecked")
        Holder acc = result;
        // The modes differ only in the SegmentCheck code they pass. The Holder must hold a Double,
        // and callers seed it with NaN, which compares false, so the walk continues until a real
        // distance is stored.
        switch (mode) {
        case 0:
            polygonal.enumerateVertices(
                    new SegmentCheck(9, this, p1, p2));
            stop.value = ((Double) acc.value)
                    .doubleValue() <= 1e-13;
            break;
        case 1:
            polygonal.enumerateVertices(
                    new SegmentCheck(10, this, p1, p2));
            stop.value = ((Double) acc.value)
                    .doubleValue() <= 1e-13;
            break;
        default:
            polygonal.enumerateVertices(
                    new SegmentCheck(11, this, p1, p2));
            stop.value = ((Double) acc.value)
                    .doubleValue() <= 1e-13;
            break;
        }
    }
}
