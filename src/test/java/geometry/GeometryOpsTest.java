package geometry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygon;

import org.junit.Test;

/** Point-in-fence and distance-to-fence for the fence shapes, in meters. */
public class GeometryOpsTest {
    // about 111.2 m per 0.001 degree of latitude
    private static final double METERS_PER_MILLIDEGREE = 111.195;
    private final PlanarGeometryOps ops = new PlanarGeometryOps();
    private final Point origin = new Point(-37.8136, 144.9631);

    private Point north(double millidegrees) {
        return new Point(origin.getLatitude() + millidegrees / 1000, origin.getLongitude());
    }

    @Test
    public void circleFence() {
        Circle fence = new Circle(origin, 150);
        assertTrue(ops.intersects(north(1), fence));
        assertFalse(ops.intersects(north(2), fence));
        assertEquals(2 * METERS_PER_MILLIDEGREE - 150, ops.distance(north(2), fence), 0.5);
        assertEquals(0, ops.distance(north(1), fence), 0);
    }

    @Test
    public void polygonFence() {
        double lat = origin.getLatitude();
        double lon = origin.getLongitude();
        Polygon fence = new Polygon(new Point(lat - 0.001, lon - 0.001), new Point(lat - 0.001, lon + 0.001),
                new Point(lat + 0.001, lon + 0.001), new Point(lat + 0.001, lon - 0.001));
        assertTrue(ops.intersects(origin, fence));
        assertFalse(ops.intersects(north(3), fence));
        assertEquals(2 * METERS_PER_MILLIDEGREE, ops.distance(north(3), fence), 0.5);
        assertTrue(ops.intersects(new Circle(north(3), 250), fence));
        assertFalse(ops.intersects(new Circle(north(3), 200), fence));
    }

    @Test
    public void lineFence() {
        LineString fence = new LineString(new Point(origin.getLatitude(), origin.getLongitude() - 0.002),
                new Point(origin.getLatitude(), origin.getLongitude() + 0.002));
        assertFalse(ops.intersects(north(1), fence));
        assertEquals(METERS_PER_MILLIDEGREE, ops.distance(north(1), fence), 0.5);
        assertTrue(ops.intersects(new Circle(north(1), 120), fence));
        LineString crossing = new LineString(north(1), north(-1));
        assertTrue(ops.intersects(crossing, fence));
    }
}
