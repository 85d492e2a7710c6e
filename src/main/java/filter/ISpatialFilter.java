package filter;

import app.criteria2.SpatialObjectProvider;

/** A rule filter that names a place (a fence or a beacon). */
public interface ISpatialFilter extends SpatialObjectProvider {
}
