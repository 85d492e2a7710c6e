package geometry;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Point;


import java.util.List;

import geofence.SegmentVisitor;
import mutable.Holder;

/** Compares each visited segment with the edges of a box; the walk
 * stops once the shared result is within 1e-13 (mode 0) or has been
 * set (any other mode). */
public final class BoxPolygonVisitor implements SegmentVisitor {
    public final GeometryOps owner;
    public final BoundingBox box;
    public final Holder result;
    public final int mode;

    public BoxPolygonVisitor(GeometryOps owner, BoundingBox box,
            Holder result, int mode) {
        this.owner = owner;
        this.box = box;
        this.result = result;
        this.mode = mode;
    }

    @Override
    public final void visit(Point p1, Point p2, Holder stop) {
        @SuppressWarnings("unchecked")
        Holder acc = result;
        // Mode 0 needs result to hold a Double. NaN never passes the <= test, so the walk goes on
        // until a distance is stored. Any other mode, MODE_BOX_EDGE included, stops at the first
        // non-null value.
        switch (mode) {
        case 0:
            box.enumerateVertices(new SegmentCheck(8,
                    this, p1, p2));
            stop.value = ((Double) acc.value)
                    .doubleValue() <= 1e-13;
            break;
        default:
            List<Point> vertices = box.getVertices();
            SegmentCheck visitor = new SegmentCheck(
                    12, this, p1, p2);
            // True walks the box's vertices as a closed loop, as callers do for Polygon rings.
            owner.calculator.forEachSegment(
                    vertices, visitor, true);
            stop.value = acc.value != null;
            break;
        }
    }
}
