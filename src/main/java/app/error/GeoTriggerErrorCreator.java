/*
 * Parcelable creator for GeoTriggerError that rejects a null parcel and reads back the single
 * message string.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class GeoTriggerErrorCreator implements Parcelable.Creator<GeoTriggerError> {
  @Override
  public GeoTriggerError createFromParcel(Parcel parcel) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    String message = parcel.readString();
    // A null string read back becomes an empty message, so a rebuilt error never holds null.
    if (message == null) {
      message = "";
    }

    return new GeoTriggerError(message);
  }

  @Override
  public GeoTriggerError[] newArray(int size) {
    return new GeoTriggerError[size];
  }
}
