/*
 * Error state holding a message, with value equality on that message; isActive always returns
 * false. It parcels only that one string, and the separate GeoTriggerErrorCreator reads it back.
 */
package app.error;

import android.os.Parcel;

import au.com.melmeren.point.net.engine.ParcelableState;
import kotlin.jvm.internal.Intrinsics;

public final class GeoTriggerError extends ParcelableState {

  public static final GeoTriggerErrorCreator CREATOR = new GeoTriggerErrorCreator();

  public final String message;

  public GeoTriggerError(String message) {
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
  public boolean equals(Object other) {
    // The same reference is equal at once. Otherwise the other object must be a GeoTriggerError
    // whose message is equal, and two null messages count as equal.
    if (this != other) {
      if (!(other instanceof GeoTriggerError)) {
        return false;
      } else {
        GeoTriggerError thatGeoTriggerError = (GeoTriggerError) other;
        if (!Intrinsics.areEqual(this.message, thatGeoTriggerError.message)) {
          return false;
        }
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A null message hashes to 0, which stays consistent with equals treating two null messages as
    // equal.
    return this.message != null ? this.message.hashCode() : 0;
  }

  @Override
  public String toString() {
    String str = "BDGeoTriggerError(message=";
    String str1 = this.message;
    str1 = str + str1 + ")";
    return str1;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // A null parcel is skipped instead of throwing.
    if (parcel != null) {
      parcel.writeString(this.message);
    }
  }
}
