/*
 * Parcelable creator for PlainError that rejects a null parcel and reads back the single message
 * string.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class PlainErrorCreator implements Parcelable.Creator<PlainError> {

  @Override
  public PlainError createFromParcel(Parcel parcel) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    String message = parcel.readString();
    // A null string becomes an empty message, so a rebuilt PlainError never holds null.
    if (message == null) {
      message = "";
    }

    return new PlainError(message);
  }

  @Override
  public PlainError[] newArray(int size) {
    return new PlainError[size];
  }
}
