package geofence;

import au.com.melmeren.model.geo.Point;

import mutable.Holder;

/**
 * Called by {@link GeoUtils#forEachSegment} for each segment of a vertex list; setting
 * {@code stop.value} to true ends the walk.
 */
public interface SegmentVisitor {
    void visit(Point p1, Point p2, Holder stop);
}
