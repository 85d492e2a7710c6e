/*
 * Error state for missing location permission, with a default message that is the only field
 * parcelled. isActive always returns true.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class LocationPermissionError extends ParcelableState {

  public static final Parcelable.Creator<LocationPermissionError> CREATOR = new Parcelable.Creator<LocationPermissionError>() {
    @Override
    public LocationPermissionError createFromParcel(Parcel in) {
      return new LocationPermissionError(in);
    }

    @Override
    public LocationPermissionError[] newArray(int size) {
      return new LocationPermissionError[size];
    }
  };
  /**
   * The field is not final, so callers may replace the default text after construction. The Parcel
   * constructor overwrites it with the received string.
   */
  public String message = "Permissions to use location services are not granted. " +
      "Please check and request for location services permission.";

  public LocationPermissionError() {
  }

  @Override
  public String getName() {
    return message;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(message);
  }

  /**
   * Reads the one string written by writeToParcel, so a changed message survives the round trip.
   */
  public LocationPermissionError(Parcel in) {
    message = in.readString();
  }
}
