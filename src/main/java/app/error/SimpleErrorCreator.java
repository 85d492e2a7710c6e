/*
 * Parcelable creator for SimpleError that throws on a null parcel and then reads the one message
 * string written by writeToParcel.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleErrorCreator implements Parcelable.Creator<SimpleError> {

  @Override
  public SimpleError createFromParcel(Parcel parcel) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    String message = parcel.readString();
    // Null becomes an empty string, so the rebuilt message is never null.
    if (message == null) {
      message = "";
    }

    return new SimpleError(message);
  }

  @Override
  public SimpleError[] newArray(int size) {
    return new SimpleError[size];
  }
}
