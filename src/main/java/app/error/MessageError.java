/*
 * Non-final error state holding a message that must not be null, checked on construction and when
 * parcelling. isActive always returns true, and equality compares the exact runtime class as well
 * as the message.
 */
package app.error;

import android.os.Parcel;

import au.com.melmeren.point.net.engine.ParcelableState;
import kotlin.jvm.internal.Intrinsics;

public class MessageError extends ParcelableState {

  public static final MessageErrorCreator CREATOR = new MessageErrorCreator();

  public final String message;

  public MessageError(String error) {
    Intrinsics.checkNotNullParameter(error, "error");
    this.message = error;
  }

  @Override
  public String getName() {
    return this.message;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean isActive() {
    return true;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) return true;
    if (other == null) return false;
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain MessageError, even when the messages match.
    if (!(getClass() == other.getClass())) {
      return false;
    }
    MessageError that = (MessageError) other;
    return Intrinsics.areEqual(this.message, that.message);
  }

  @Override
  public int hashCode() {
    return this.message.hashCode();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Intrinsics.checkNotNullParameter(dest, "dest");
    dest.writeString(this.message);
  }

  public MessageError(Parcel parcel) {
    String readString = parcel.readString();
    // Throws if the parcel holds a null string, which keeps message non-null.
    Intrinsics.checkNotNull(readString);
    this.message = readString;
  }
}
