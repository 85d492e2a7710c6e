/*
 * Stateless error state whose name is a fixed message that BLE is not available, and whose
 * isActive always returns false.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class BluetoothUnavailableError extends ParcelableState {

  public static final Parcelable.Creator<BluetoothUnavailableError> CREATOR = new Parcelable.Creator<BluetoothUnavailableError>() {
    // The parcel is not read because writeToParcel writes no fields, so a rebuilt instance carries
    // the same content as the one sent.
    @Override
    public BluetoothUnavailableError createFromParcel(Parcel in) {
      return new BluetoothUnavailableError();
    }

    @Override
    public BluetoothUnavailableError[] newArray(int size) {
      return new BluetoothUnavailableError[size];
    }
  };

  @Override
  public String getName() {
    return "BLE is not available";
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
  }
}
