/*
 * Answers distance and intersection questions for pairs drawn from points, bounding boxes, circles
 * and polygonal shapes by testing the runtime type of both arguments. Box and point checks are
 * plain coordinate comparisons, and circle checks reduce to centre distances minus radii.
 * Polygonal checks walk a shape's segments through the calculator's forEachSegment. Each segment
 * goes to a visitor that writes into a shared Holder, which the caller reads once the walk
 * returns. Subclasses supply the point-to-box distance and polygon containment, while the
 * calculator and the box cache are fixed at construction and shared by every method.
 */
package geometry;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;
import au.com.melmeren.model.geo.Polygonal;


import distance.DistanceAccumulator;
import mutable.Holder;

import java.util.HashMap;
import java.util.List;

import geofence.GeoUtils;

/** Intersection and distance tests between points, bounding boxes,
 *  circles and polygonal shapes.
 */
public abstract class GeometryOps {
    /**
     * Mode used by boxPolygonDistance, where the shared Holder carries a Double distance seeded
     * with NaN.
     */
    static final int MODE_MIN = 0;
    /**
     * Mode used by boxIntersectsPolygon, where the Holder starts empty and any value the visitor
     * stores ends the walk and counts as contact.
     */
    static final int MODE_BOX_EDGE = 1;
    /**
     * Supplies point distances, segment distances and the segment walk that every polygonal test
     * relies on. The box cache is built from this same instance.
     */
    public final GeoUtils calculator;
    public final BoxCache boxCache;

    static {
        // allocated at class load and never kept
        new HashMap<>();
    }

    public GeometryOps(GeoUtils calculator) {
        this.calculator = calculator;
        this.boxCache = new BoxCache(calculator);
    }

    public abstract double pointBoxDistance(Point point,
                                     BoundingBox box);
    public abstract boolean polygonContainsPoint(Point point,
                                          Polygonal polygonal);

    /**
     * Uses strict comparisons on raw degrees, so boxes that only share an edge do not intersect.
     * For example, a.getEast() = 10 and b.getWest() = 10 gives false.
     */
    public static boolean boxesIntersect(BoundingBox a,
                                          BoundingBox b) {
        return a.getWest() < b.getEast()
                && a.getEast() > b.getWest()
                && a.getSouth() < b.getNorth()
                && a.getNorth() > b.getSouth();
    }

    /**
     * The test is half-open: the south and west edges are inside, while the north and east edges
     * are not. A point with latitude equal to getNorth() is therefore outside. A point on the
     * shared edge of two stacked boxes falls in the upper box only.
     */
    public static boolean boxContainsPoint(BoundingBox box,
                                            Point point) {
        return point.getLatitude() >= box.getSouth()
                && point.getLatitude()
                        < box.getNorth()
                && point.getLongitude()
                        >= box.getWest()
                && point.getLongitude()
                        < box.getEast();
    }

    /**
     * Measures in both directions into one Holder seeded with NaN. First each segment of the shape
     * is checked against the box, then each edge of the box against the shape. The shape's walk
     * passes true only for a Polygon, while the box walk always passes true.
     */
    public final double boxPolygonDistance(BoundingBox box,
                                      Polygonal polygonal) {
        Holder best = new Holder(
                Double.valueOf(Double.NaN));
        List<Point> vertices = polygonal.getVertices();
        BoxPolygonVisitor visitor = new BoxPolygonVisitor(
                this, box, best, MODE_MIN);
        calculator.forEachSegment(vertices, visitor,
                  polygonal instanceof Polygon);
        calculator.forEachSegment(box.getVertices(),
                new PolygonVisitor(this, polygonal,
                        best, MODE_MIN), true);
        // The cast needs a Double in the Holder, and the NaN seed comes back unchanged if neither
        // walk stored a distance.
        return ((Double) best.value).doubleValue();

    }

    /**
     * The type tests are separate ifs, not an else chain, so when an argument matches several
     * types the last matching branch decides. A pair that matches no branch returns the starting
     * value of -1.
     */
    public final double distance(Geometry lhs, Geometry rhs) {
        double best = -1;
        boolean lhsIsPoint = lhs instanceof Point;
        if (lhsIsPoint && rhs instanceof Point) {
            best = calculator.distanceBetween((Point) lhs,
                    (Point) rhs);
        }
        if (lhsIsPoint && rhs instanceof BoundingBox) {
            best = pointBoxDistance((Point) lhs,
                    (BoundingBox) rhs);
        }
        if (lhsIsPoint && rhs instanceof Circle) {
            Point p1 = (Point) lhs;
            Circle circle = (Circle) rhs;
            Point p2 = circle.getCenter();
            // Gives the distance to the circle's edge, clamped at zero when the point is inside. A
            // centre 10 away with radius 3 gives 7, and with radius 12 gives 0.
            best = Math.max(calculator.distanceBetween(p2, p1)
                              - circle.getRadius(), 0.0);
        }
        if (lhsIsPoint && rhs instanceof Polygonal) {
            best = pointPolygonDistance((Point) lhs,
                    (Polygonal) rhs);
        }
        if (lhs instanceof BoundingBox && rhs instanceof Point) {
            best = pointBoxDistance((Point) rhs, (BoundingBox) lhs);
        }
        if (lhs instanceof BoundingBox
                && rhs instanceof BoundingBox) {
            // seeded forces the first corner in, because any comparison with NaN is false. The
            // result is the minimum over each box's corners measured to the other, or 0 when
            // the boxes overlap.
            boolean seeded = true;
            best = Double.NaN;
            BoundingBox box1 = (BoundingBox) lhs;
            for (Point p : ((BoundingBox) rhs).getVertices()) {
                double candidate = pointBoxDistance(p, box1);
                if (seeded || candidate < best) {
                    best = candidate;
                    seeded = false;
                }
            }
            for (Point p : box1.getVertices()) {
                double candidate = pointBoxDistance(p, (BoundingBox) rhs);
                if (seeded || candidate < best) {
                    best = candidate;
                    seeded = false;
                }
            }
            if (boxesIntersect(box1, (BoundingBox) rhs)) {
                best = 0;
            }
        }
        if (lhs instanceof BoundingBox
                && rhs instanceof Circle) {
            // Uses the same clamp as the point case, with the centre's distance to the box in
            // place of a point distance.
            best = Math.max(0,
                    pointBoxDistance(
                            ((Circle) rhs).getCenter(),
                            (BoundingBox) lhs)
                            - ((Circle) rhs).getRadius());
        }
        if (lhs instanceof BoundingBox
                && rhs instanceof Polygonal) {
            best = boxPolygonDistance(
                    (BoundingBox) lhs,
                    (Polygonal) rhs);
        }

        if (lhs instanceof Circle && rhs instanceof Point) {
            Point p1 = ((Circle) lhs).getCenter();
            Point p2 = (Point) rhs;
            best = Math.max(0.0,
                    calculator.distanceBetween(p1, p2)
                            - ((Circle) lhs).getRadius());
        }
        if (lhs instanceof Circle
                && rhs instanceof BoundingBox) {
            best = Math.max(0,
                    pointBoxDistance(
                            ((Circle) lhs).getCenter(),
                            (BoundingBox) rhs)
                            - ((Circle) lhs).getRadius());
        }
        if (lhs instanceof Circle && rhs instanceof Circle) {
            // Subtracts the sum of both radii. Centres 10 apart with radii 3 and 4 give 3, while
            // radii 6 and 5 overlap and give 0.
            best = Math.max(0,
                    calculator.distanceBetween(
                            ((Circle) lhs).getCenter(),
                            ((Circle) rhs).getCenter())
                            - (((Circle) rhs).getRadius()
                            + ((Circle) lhs).getRadius()));
        }
        if (lhs instanceof Circle
                && rhs instanceof Polygonal) {
            best = Math.max(0,
                    pointPolygonDistance(
                            ((Circle) lhs).getCenter(),
                            (Polygonal) rhs)
                            - ((Circle) lhs).getRadius());
        }
        // The polygonal cases reuse the point, box and circle helpers with the arguments swapped,
        // so either order gives the same value.
        if (lhs instanceof Polygonal
                && rhs instanceof Point) {
            best = pointPolygonDistance((Point) rhs,
                    (Polygonal) lhs);
        }
        if (lhs instanceof Polygonal
                && rhs instanceof BoundingBox) {
            best = boxPolygonDistance((BoundingBox) rhs,
                    (Polygonal) lhs);
        }
        if (lhs instanceof Polygonal
                && rhs instanceof Circle) {
            Polygonal lhsPoly = (Polygonal) lhs;
            Circle circle = (Circle) rhs;
            best = Math.max(0,
                    pointPolygonDistance(
                            circle.getCenter(), lhsPoly)
                            - circle.getRadius());
        }
        if (lhs instanceof Polygonal
                && rhs instanceof Polygonal) {
            Polygonal lhsPoly = (Polygonal) lhs;
            Polygonal rhsPoly = (Polygonal) rhs;
            // Both walks share this Holder: lhs segments are checked against rhs in mode 1, then
            // rhs segments against lhs in mode 2.
            Holder result = new Holder(
                    Double.valueOf(Double.NaN));
            List<Point> vertices
                    = lhsPoly.getVertices();
            PolygonVisitor visitor1 = new PolygonVisitor(
                    this, rhsPoly, result, 1);
            // Each walk passes true only when its own shape is a Polygon.
            calculator.forEachSegment(vertices, visitor1,
                    lhsPoly instanceof Polygon);
            PolygonVisitor visitor2 = new PolygonVisitor(
                    this, lhsPoly, result, 2);
            calculator.forEachSegment(
                    rhsPoly.getVertices(),
                    visitor2,
                    rhsPoly instanceof Polygon);
            // The cast needs a Double in the Holder, and the NaN seed comes back if neither walk
            // stored a distance.
            best = ((Double) result.value).doubleValue();
        }
        return best;
    }

    /**
     * The accumulator receives each segment of the shape together with the point and writes its
     * best value into bestHolder. That holder starts as NaN and is returned unchanged if the
     * accumulator never writes to it.
     */
    public final double pointPolygonDistance(Point point,
                                        Polygonal polygonal) {
        Holder result = new Holder();
        Holder bestHolder = new Holder(
                Double.valueOf(Double.NaN));
        List<Point> vertices = polygonal.getVertices();
        DistanceAccumulator visitor
                = new DistanceAccumulator(
                        this, result, point, bestHolder);
        calculator.forEachSegment(vertices, visitor,
                polygonal instanceof Polygon);
        return ((Double) bestHolder.value).doubleValue();
    }

    /**
     * Touching counts as intersecting. Returns true when the centre lies in the box or when any of
     * the four edges, walked corner to corner, is within the radius of the centre. It returns at
     * the first edge that qualifies.
     */
    public final boolean boxIntersectsCircle(BoundingBox box,
                                        Circle circle) {
        double radius = circle.getRadius();
        Point nw = new Point(
                box.getNorth(), box.getWest());
        Point se = new Point(
                box.getSouth(), box.getEast());
        Point center = circle.getCenter();
        // A small circle lying wholly inside the box is within radius of no edge, so this
        // containment test must come first.
        if (boxContainsPoint(box, center)) return true;
        if (calculator.distanceToSegment(center, nw,
                box.getNorthEast()) <= radius)
        {
            return true;
        }
        if (calculator.distanceToSegment(center,
                box.getNorthEast(), se) <= radius) {
            return true;
        }
        if (calculator.distanceToSegment(center, se,
                box.getSouthWest()) <= radius)
        {
            return true;
        }
        return calculator.distanceToSegment(center,
                box.getSouthWest(), nw) <= radius;
    }

    /**
     * Tries the cheap tests first. It checks whether any shape vertex lies in the box, then
     * rejects on bounding boxes, then looks for edge crossings. Last, it checks whether any box
     * corner lies inside a Polygon, which catches a box lying wholly inside the polygon with no
     * vertex or edge touching it.
     */
    public final boolean boxIntersectsPolygon(BoundingBox box, Polygonal polygonal) {

        int verticesSize = polygonal.getVerticesSize();
        // A shape with no vertices intersects nothing, and a single vertex reduces to a
        // point-in-box test.
        if (verticesSize == 0) return false;
        if (polygonal.getVerticesSize() == 1) {
            return boxContainsPoint(box,
                           polygonal.getVertices().get(0));
        }
        boolean result = false;
        List<Point> vertices = polygonal.getVertices();
        for (Point point : vertices) {
            if (boxContainsPoint(box, point)) {
                result = true;
                break;
            }
        }
        if (!result) {
            // Disjoint bounding boxes rule out any contact, so the segment walk is skipped.
            if (!boxesIntersect(box,
                    boxCache.toBoundingBox(polygonal))) {
                return false;
            }
            Holder candidate = new Holder();
            vertices = polygonal.getVertices();
            BoxPolygonVisitor visitor = new BoxPolygonVisitor(this, box,
                    candidate, MODE_BOX_EDGE);
            calculator.forEachSegment(vertices,
                    visitor, polygonal instanceof Polygon);
            // In mode 1 the Holder stays null unless the visitor stored something, so any stored
            // value is taken as an intersection.
            if (candidate.value != null) result = true;
        }
        // Only a Polygon is tested for enclosing the box. Other polygonal shapes end here with
        // whatever the earlier steps found.
        if (!result
                && polygonal instanceof Polygon) {
            // The first corner found inside the Polygon is enough.
            for (Point point : box.getVertices()) {
                if (polygonContainsPoint(point,
                        (Polygon) polygonal)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    /** distance between the circle's center and the point is at most the radius */
    public final boolean circleContainsPoint(Circle circle,
                                      Point point) {
         return calculator.distanceBetween(
                 circle.getCenter(), point)
                             <= circle.getRadius();
    }

    /**
     * A Polygon that encloses the centre intersects at once, even when the circle reaches none of
     * its edges. Otherwise SegmentCheck 13 walks every segment and may set the shared Boolean,
     * which starts as FALSE. A shape that is not a Polygon gets only the segment walk.
     */
    public final boolean circleIntersectsPolygon(Circle circle,
                                            Polygonal polygonal) {
        Holder result = new Holder(Boolean.FALSE);
        if (polygonal instanceof Polygon
                && polygonContainsPoint(circle.getCenter(),
                                       (Polygon) polygonal)) {
            result.value = Boolean.TRUE;
            return ((Boolean) result.value).booleanValue();
        }
        List<Point> vertices = polygonal.getVertices();
        SegmentCheck visitor = new SegmentCheck(
                13,
                this,
                circle,
                result);
        calculator.forEachSegment(vertices,
                visitor, polygonal instanceof Polygon);
        return ((Boolean) result.value)
                         .booleanValue();
    }

    /**
     * As in distance, separate ifs mean the last matching branch wins, and a pair that matches no
     * branch returns false.
     */
    public final boolean intersects(Geometry lhs, Geometry rhs) {
        boolean intersects = false;
        boolean lhsIsBoundingBox = lhs instanceof BoundingBox;
        boolean lhsIsCircle = lhs instanceof Circle;
        boolean lhsIsPoint = lhs instanceof Point;
        boolean rhsIsBoundingBox = rhs instanceof BoundingBox;
        boolean rhsIsCircle = rhs instanceof Circle;
        boolean rhsIsPoint = rhs instanceof Point;

        if (lhsIsPoint && rhsIsPoint) {
            // A point meets another point only through equals, not within any distance tolerance.
            intersects
                    = ((Point) lhs).equals((Point) rhs);
        }
        if (lhsIsPoint && rhsIsBoundingBox) {
            intersects = boxContainsPoint(
                    (BoundingBox) rhs,
                    (Point) lhs);
        }
        if (lhsIsPoint && rhsIsCircle) {
            intersects = circleContainsPoint(
                    (Circle) rhs,
                    (Point) lhs);
        }
        if (lhsIsPoint && rhs instanceof Polygonal) {
            intersects = polygonContainsPoint(
                    (Point) lhs,
                    (Polygonal) rhs);
        }
        if (lhsIsBoundingBox && rhsIsPoint) {
            intersects = boxContainsPoint(
                    (BoundingBox) lhs,
                    (Point) rhs);
        }
        if (lhsIsBoundingBox && rhsIsBoundingBox) {
            intersects = boxesIntersect(
                    (BoundingBox) lhs,
                    (BoundingBox) rhs);
        }
        if (lhsIsBoundingBox && rhsIsCircle) {
            intersects = boxIntersectsCircle(
                    (BoundingBox) lhs,
                    (Circle) rhs);
        }
        if (lhsIsBoundingBox && rhs instanceof Polygonal) {
            intersects = boxIntersectsPolygon(
                    (BoundingBox) lhs,
                    (Polygonal) rhs);
        }
        if (lhsIsCircle && rhsIsPoint) {
            intersects = circleContainsPoint(
                    (Circle) lhs,
                    (Point) rhs);
        }
        if (lhsIsCircle && rhsIsBoundingBox) {
            intersects = boxIntersectsCircle(
                    (BoundingBox) rhs,
                    (Circle) lhs);
        }
        if (lhsIsCircle && rhsIsCircle) {
            // Uses a strict <, so circles that only touch do not intersect. Centres 5 apart with
            // radii 2 and 3 give 5 < 5, which is false. circleContainsPoint, by contrast, accepts
            // a point at exactly the radius.
            intersects = calculator.distanceBetween(
                                    ((Circle) lhs).getCenter(),
                                    ((Circle) rhs).getCenter())
                               < ((Circle) lhs).getRadius()
                                  + ((Circle) rhs).getRadius();
        }
        if (lhsIsCircle && rhs instanceof Polygonal) {
            intersects = circleIntersectsPolygon(
                    (Circle) lhs,
                    (Polygonal) rhs);
        }
        if (lhs instanceof Polygonal && rhsIsPoint) {
            intersects = polygonContainsPoint(
                    (Point) rhs,
                    (Polygonal) lhs);
        }
        if (lhs instanceof Polygonal && rhsIsBoundingBox) {
            intersects = boxIntersectsPolygon(
                    (BoundingBox) rhs,
                    (Polygonal) lhs);
        }
        if (lhs instanceof Polygonal && rhsIsCircle) {
            intersects = circleIntersectsPolygon(
                    (Circle) rhs,
                    (Polygonal) lhs);
        }
        if (lhs instanceof Polygonal && rhs instanceof Polygonal) {
            Polygonal left = (Polygonal) lhs;
            Polygonal right = (Polygonal) rhs;
            intersects = false;
            // Bounding boxes come from boxCache, and disjoint boxes end the test with false before
            // any segment walk.
            if (boxesIntersect(boxCache.toBoundingBox(left),
                               boxCache.toBoundingBox(right))) {
                Holder result = new Holder();
                List<Point> vertices = left.getVertices();
                SegmentCheck visitor = new SegmentCheck(
                        14,
                        this,
                        right,
                        result);
                boolean leftIsPoly = lhs instanceof Polygon;
                calculator.forEachSegment(vertices,
                        visitor, leftIsPoly);
                // Any value left in the Holder by SegmentCheck 14 counts as contact between left's
                // segments and right.
                intersects = result.value != null;
                // With no crossing found, one shape can still lie wholly inside the other. Each
                // direction is tried only when the enclosing shape is a Polygon, and each stops at
                // the first vertex found inside.
                if (!intersects && leftIsPoly) {
                    for (Point point : right.getVertices()) {
                        if (polygonContainsPoint(
                                point,
                                left)) {
                            intersects = true;
                            break;
                        }
                    }
                }
                if (!intersects && rhs instanceof Polygon) {
                    for (Point point : left.getVertices()) {
                        if (polygonContainsPoint(
                                point,
                                right)) {
                            intersects = true;
                            break;
                        }
                    }
                }
            }
        }
        return intersects;
    }
}
