package au.com.melmeren.model.geo;

/**
 * Something a rule can be triggered by in space: a fence or a beacon.
 */
public interface ISpatialObject {
    String getID();

    String getName();
}
