/*
 * Stateless error state reporting that the disk is full and a database cannot be created. Unlike
 * the Bluetooth errors, its isActive always returns true.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class DiskFullError extends ParcelableState {

  public static final Parcelable.Creator<DiskFullError> CREATOR = new Parcelable.Creator<DiskFullError>() {
    @Override
    public DiskFullError createFromParcel(Parcel in) {
      // No fields are parcelled, so a new instance is returned without reading the parcel.
      return new DiskFullError();
    }

    @Override
    public DiskFullError[] newArray(int size) {
      return new DiskFullError[size];
    }
  };

  @Override
  public String getName() {
    return "Disk full. Cannot create database.";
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
  }
}
