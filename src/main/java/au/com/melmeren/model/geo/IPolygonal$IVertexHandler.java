package au.com.melmeren.model.geo;

import mutable.Holder;

/**
 * Called by enumerateVertices for each vertex; setting the holder to true stops the enumeration.
 */
public interface IPolygonal$IVertexHandler {
    void updateDistanceCheck(Point vertex, Holder stop);
}
