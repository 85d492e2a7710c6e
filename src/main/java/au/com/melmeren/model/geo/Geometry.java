package au.com.melmeren.model.geo;

import android.os.Parcelable;

/**
 * This is an abstract class for all geometry. It is Parcelable
 */
public abstract class Geometry implements Parcelable {

    /**
     * Set by each subclass constructor; null until one does.
     */
    protected String geometryType = null;

}
