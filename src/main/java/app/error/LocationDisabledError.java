/*
 * Error state for disabled location services, with a default message that a constructor argument
 * can replace. The message and an isRecoverable flag, which isActive returns, both travel through
 * a Parcel.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class LocationDisabledError extends ParcelableState {

  public static final Parcelable.Creator<LocationDisabledError> CREATOR = new Parcelable.Creator<LocationDisabledError>() {
    @Override
    public LocationDisabledError createFromParcel(Parcel in) {
      return new LocationDisabledError(in);
    }

    @Override
    public LocationDisabledError[] newArray(int size) {
      return new LocationDisabledError[size];
    }
  };
  public final boolean isRecoverable;
  public String message = "Location services must be enabled to provide full functionality. " +
          "Please enable both GPS and network location.";

  /**
   * Both constructors that don't take a Parcel set isRecoverable to false, so only a parcel can
   * produce true.
   */
  public LocationDisabledError(String msg) {
    message = msg;
    isRecoverable = false;
  }

  public LocationDisabledError() {
    isRecoverable = false;
  }

  public LocationDisabledError(Parcel in) {
    message = in.readString();
    // Reads the int written by writeToParcel; only exactly 1 maps to true, matching the 1 or 0
    // written there.
    isRecoverable = in.readInt() == 1;
  }

  @Override
  public String getName() {
    return message;
  }

  @Override
  public boolean isActive() {
    return isRecoverable;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(message);
    dest.writeInt(isRecoverable ? 1 : 0);
  }
}
