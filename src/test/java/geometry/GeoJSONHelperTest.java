package geometry;

import static org.junit.Assert.assertEquals;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The fence log's GeoJSON: longitude first, circles as a centre with a radius, closed rings. */
@RunWith(RobolectricTestRunner.class)
public class GeoJSONHelperTest {

    @Test
    public void circleIsACentrePointWithItsRadius() {
        String json = GeoJSONHelper.getGeoJSONFeature(new Circle(new Point(-33.5, 151.25), 500), "z-1", "Shop \"A\"");
        assertEquals("{\"type\":\"Feature\",\"properties\":{\"zoneId\":\"z-1\",\"zoneName\":\"Shop \\\"A\\\"\","
                + "\"radius\":500.000000},\"geometry\":{\"type\":\"Point\",\"coordinates\":[151.250000,-33.500000]}}", json);
    }

    @Test
    public void boxIsAClosedRing() {
        String json = GeoJSONHelper.getGeoJSONFeature(new BoundingBox(1, 2, 0, 1), "z-2", "Box");
        assertEquals("{\"type\":\"Feature\",\"properties\":{\"zoneId\":\"z-2\",\"zoneName\":\"Box\"},"
                + "\"geometry\":{\"type\":\"Polygon\",\"coordinates\":[[[1.000000,1.000000],[2.000000,1.000000],"
                + "[2.000000,0.000000],[1.000000,0.000000],[1.000000,1.000000]]]}}", json);
    }
}
