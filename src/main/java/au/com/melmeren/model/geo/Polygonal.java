/*
 * Base for geometries made of an ordered list of points, which subclasses reach through the
 * protected vertices field. A bounding box can be cached from outside; it is never computed here,
 * and replacing the list drops it. Equality and hashing depend only on the vertices, in order.
 */
package au.com.melmeren.model.geo;

import adapters.TextBindingAdapters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mutable.Holder;

/**
 * This is an abstract class for all polygonals. It is Parcelable
 */
public abstract class Polygonal extends Geometry {

    /**
     * Null until setCachedBoundingBox is called; setVertices resets it, but editing the list
     * returned by getVertices does not.
     */
    private BoundingBox cachedBoundingBox;

    protected List<Point> vertices;

    public Polygonal() {
        vertices = (new ArrayList<Point>());
        cachedBoundingBox = null;
    }

    public Polygonal(Point... points) {
        vertices = (new ArrayList<Point>());
        cachedBoundingBox = null;
        Collections.addAll(vertices, points);
    }

    public BoundingBox getBoundingBox() {
        return cachedBoundingBox;
    }

    public List<Point> getVertices() {

        // Returns the live list, not a copy.
        return vertices;
    }

    public int getVerticesSize() {
        return vertices.size();
    }

    public void enumerateVertices(IPolygonal$IVertexHandler handler) {
        // The handler sets the holder's value to true to stop the enumeration
        Holder hasStopped = new Holder(false);
        for (Point v : vertices) {
            handler.updateDistanceCheck(v, hasStopped);
            // The handler must leave a Boolean in the holder, or this cast fails.
            if ((Boolean) hasStopped.value) {
                break;
            }
        }
    }

    public void setCachedBoundingBox(BoundingBox boundingBox) {
        this.cachedBoundingBox = boundingBox;
    }

    public void setVertices(List<Point> vertices) {
        this.cachedBoundingBox = null;
        this.vertices = vertices;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Any Polygonal subclass matches, so a LineString and a Polygon with the same vertices
        // compare equal.
        if (!(o instanceof Polygonal)) return false;

        Polygonal polygonal = (Polygonal) o;

        if (vertices != null) {
            // Element-wise comparison of both vertex lists
            Object[] mine = vertices.toArray();
            Object[] theirs = polygonal.vertices.toArray();
            if (mine.length != theirs.length) {
                return false;
            }
            // Pairs are compared by index, so the same points in another order are unequal.
            for (int i = 0; i < mine.length; i++) {
                if (!TextBindingAdapters.objectsEqual(mine[i], theirs[i])) {
                    return false;
                }
            }
            return true;
        }

        return polygonal.vertices == null;
    }

    @Override
    public int hashCode() {
        return vertices != null ? vertices.hashCode() : 0;
    }

}
