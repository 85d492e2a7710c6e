package au.com.melmeren.point.net.engine;

import java.util.HashSet;

import au.com.melmeren.model.geo.Geometry;

/** Told when the engine's monitored geometries gain or lose members. */
public interface ZoneListener {
    void onZonesAdded(HashSet<Geometry> zones);

    void onZonesRemoved(HashSet<Geometry> zones);
}
