package index;

import au.com.melmeren.model.geo.Geometry;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import geometry.GeometryOps;

/** A set of fence geometries searched with one geometry operations instance. */
public class GeometryCollection {
    public final CopyOnWriteArrayList<Geometry> geometries = new CopyOnWriteArrayList<>();
    public final GeometryOps ops;
    public final GeometryOps calculator;
    /** The engine that fills and searches this collection. */
    public Object owner;

    public GeometryCollection(GeometryOps ops) {
        this.ops = ops;
        this.calculator = ops;
    }

    /** The geometries that the shape touches (the very instances held here). */
    public HashSet<Geometry> findIntersecting(Geometry shape) {
        HashSet<Geometry> hits = new HashSet<>();
        for (Geometry geometry : geometries) {
            if (ops.intersects(shape, geometry)) {
                hits.add(geometry);
            }
        }
        return hits;
    }

    public Iterable<Geometry> query(Geometry shape) {
        return findIntersecting(shape);
    }

    /** Whether this very geometry instance is held here. */
    public boolean isMonitored(Geometry geometry) {
        for (Geometry held : geometries) {
            if (held == geometry) {
                return true;
            }
        }
        return false;
    }

    public boolean isEligible(Geometry geometry) {
        return isMonitored(geometry);
    }

    public void clear() {
        geometries.clear();
    }
}
