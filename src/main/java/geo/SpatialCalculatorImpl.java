package geo;

import au.com.melmeren.model.geo.Geometry;

import geometry.PlanarGeometryOps;

/** The spatial calculator on the planar geometry operations. */
public class SpatialCalculatorImpl implements SpatialCalculator {
    private final PlanarGeometryOps ops = new PlanarGeometryOps();

    @Override
    public boolean intersects(Geometry lhs, Geometry rhs) {
        return ops.intersects(lhs, rhs);
    }

    @Override
    public double distance(Geometry lhs, Geometry rhs) {
        return ops.distance(lhs, rhs);
    }
}
