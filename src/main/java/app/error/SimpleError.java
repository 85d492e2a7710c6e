/*
 * Error state holding one message that is parcelled alone and rebuilt by SimpleErrorCreator;
 * isActive always returns false.
 */
package app.error;

import android.os.Parcel;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class SimpleError extends ParcelableState {
  public static final SimpleErrorCreator CREATOR = new SimpleErrorCreator();

  public final String message;

  public SimpleError(String message ) {
    this.message = message;
  }

  @Override
  public String getName() {
    return this.message;
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Skips writing when the parcel is null instead of failing.
    if (parcel != null) {
      parcel.writeString(this.message);
    }
  }

}
