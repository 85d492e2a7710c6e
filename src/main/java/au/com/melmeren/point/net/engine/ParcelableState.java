/*
 * Abstract parcelable state that subclasses describe by a name and an active flag.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcelable;

public abstract class ParcelableState implements Parcelable {

   public abstract String getName();

   public abstract boolean isActive();
}
