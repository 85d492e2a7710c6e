/*
 * Error state whose name is a message supplied by the caller, and isActive always returns false.
 * The message is the only field that crosses a Parcel: writeToParcel writes it and the Parcel
 * constructor, called by CREATOR, reads it back.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class CustomMessageError extends ParcelableState {

  public static final Parcelable.Creator<CustomMessageError> CREATOR = new Parcelable.Creator<CustomMessageError>() {
    @Override
    public CustomMessageError createFromParcel(Parcel in) {
      return new CustomMessageError(in);
    }

    @Override
    public CustomMessageError[] newArray(int size) {
      return new CustomMessageError[size];
    }
  };
  public final String message;

  public CustomMessageError(String message) {
    this.message = message;
  }

  @Override
  public String getName() {
    return message;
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
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(message);
  }

  /**
   * Reads the single string written by writeToParcel, so a null message written there comes back
   * as null.
   */
  public CustomMessageError(Parcel in) {
    message = in.readString();
  }
}
