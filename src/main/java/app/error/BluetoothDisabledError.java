/*
 * Stateless error state with a fixed message about Bluetooth being off while beacons are nearby,
 * and isActive always returns false. It writes nothing to a parcel, so its creator builds a fresh
 * instance without reading the parcel.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class BluetoothDisabledError extends ParcelableState {

  public static final Parcelable.Creator<BluetoothDisabledError> CREATOR = new Parcelable.Creator<BluetoothDisabledError>() {
    @Override
    public BluetoothDisabledError createFromParcel(Parcel in) {
      return new BluetoothDisabledError();
    }

    @Override
    public BluetoothDisabledError[] newArray(int size) {
      return new BluetoothDisabledError[size];
    }
  };

  @Override
  public String getName() {
    return "There are nearby Beacons which cannot be detected because Bluetooth is disabled. " +
        "Re-enable Bluetooth to restore full functionality.";
  }

  @Override
  public boolean isActive() {
    return false;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes no fields, which matches createFromParcel reading none.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
