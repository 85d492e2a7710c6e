/*
 * Error state that pairs a message with an isRecoverable flag, and isActive returns that flag. The
 * public constructor always sets the flag to true, and both fields cross a Parcel in a fixed
 * order.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class FlaggedError extends ParcelableState {

  public static final Parcelable.Creator<FlaggedError> CREATOR = new Parcelable.Creator<FlaggedError>() {
      @Override
      public FlaggedError createFromParcel(Parcel source) {
        return new FlaggedError(source);
      }

      @Override
      public FlaggedError[] newArray(int size) {
        return new FlaggedError[size];
      }
  };
  public final boolean isRecoverable;
  public final String message;

  public FlaggedError(String message) {
    super();

    this.message = message;
    this.isRecoverable = true;
  }

  @Override
  public String getName() {
    return this.message;
  }

  @Override
  public boolean isActive() {
    return this.isRecoverable;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Writes the message first, then the flag as a single byte (1 or 0). The Parcel constructor
    // must read them in this same order.
    dest.writeString(this.message);
    dest.writeByte(this.isRecoverable ? (byte) 1 : (byte) 0);
  }

  public FlaggedError(Parcel in) {
    this.message = in.readString();
    // Any nonzero byte is read as true.
    this.isRecoverable = in.readByte() != 0;
  }
}
