package geo;

import au.com.melmeren.model.geo.Geometry;

/** Relations between two geometries, distances in meters. */
public interface SpatialCalculator {
    boolean intersects(Geometry lhs, Geometry rhs);

    double distance(Geometry lhs, Geometry rhs);
}
