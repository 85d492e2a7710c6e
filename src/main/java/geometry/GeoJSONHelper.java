package geometry;

import au.com.melmeren.model.geo.BoundingBox;
import au.com.melmeren.model.geo.Circle;
import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.LineString;
import au.com.melmeren.model.geo.Point;
import au.com.melmeren.model.geo.Polygonal;

import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/**
 * Writes a zone's geometry as a GeoJSON Feature for the engine's log (SDK_Fence_Info). GeoJSON has
 * no circle, so a circle is written as its centre Point with a "radius" property in metres; a box
 * or polygon is written as a closed Polygon ring, a line as a LineString.
 */
public final class GeoJSONHelper {
    private GeoJSONHelper() {
    }

    public static String getGeoJSONFeature(Geometry geometry, String zoneId, String zoneName) {
        StringBuilder properties = new StringBuilder();
        properties.append("\"zoneId\":").append(JSONObject.quote(zoneId));
        properties.append(",\"zoneName\":").append(JSONObject.quote(zoneName));
        String body;
        if (geometry instanceof Circle) {
            Circle circle = (Circle) geometry;
            properties.append(",\"radius\":").append(number(circle.getRadius()));
            body = "{\"type\":\"Point\",\"coordinates\":" + position(circle.getCenter()) + "}";
        } else if (geometry instanceof Point) {
            body = "{\"type\":\"Point\",\"coordinates\":" + position((Point) geometry) + "}";
        } else if (geometry instanceof LineString) {
            LineString line = (LineString) geometry;
            body = "{\"type\":\"LineString\",\"coordinates\":[" + position(line.getStart()) + "," + position(line.getEnd()) + "]}";
        } else if (geometry instanceof BoundingBox) {
            body = polygon(((BoundingBox) geometry).getVertices());
        } else if (geometry instanceof Polygonal) {
            body = polygon(((Polygonal) geometry).getVertices());
        } else {
            body = "null";
        }
        return "{\"type\":\"Feature\",\"properties\":{" + properties + "},\"geometry\":" + body + "}";
    }

    /** One closed ring: the first vertex is repeated at the end, as GeoJSON asks. */
    private static String polygon(List<Point> vertices) {
        StringBuilder ring = new StringBuilder("[");
        for (Point vertex : vertices) {
            ring.append(position(vertex)).append(',');
        }
        if (!vertices.isEmpty()) {
            ring.append(position(vertices.get(0)));
        }
        return "{\"type\":\"Polygon\",\"coordinates\":[" + ring + "]]}";
    }

    /** GeoJSON positions are longitude first. */
    private static String position(Point point) {
        return "[" + number(point.getLongitude()) + "," + number(point.getLatitude()) + "]";
    }

    private static String number(double value) {
        return String.format(Locale.US, "%.6f", value);
    }
}
