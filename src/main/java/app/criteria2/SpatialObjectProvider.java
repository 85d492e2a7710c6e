/*
 * Exposes one method that hands out the current spatial object.
 */
package app.criteria2;

import au.com.melmeren.model.geo.ISpatialObject;

public interface SpatialObjectProvider {

    ISpatialObject getSpatialObject();
}
