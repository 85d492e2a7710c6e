package au.com.melmeren.model.geo;

/**
 * Declares no methods; enumerateVertices casts every handler to TaggedHolder.
 */
public interface IPolygonal$IVertexHandler {
}
