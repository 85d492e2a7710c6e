/*
 * Stateless error state whose fixed name reports a limit of five custom event metadata fields;
 * isActive always returns false.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.point.net.engine.ParcelableState;

public final class MetaDataLimitError extends ParcelableState {

  public static final Parcelable.Creator<MetaDataLimitError> CREATOR = new Parcelable.Creator<MetaDataLimitError>() {
    @Override
    public MetaDataLimitError createFromParcel(Parcel in) {
      // Nothing is parcelled, so a new instance is returned without reading the parcel.
      return new MetaDataLimitError();
    }

    @Override
    public MetaDataLimitError[] newArray(int size) {
      return new MetaDataLimitError[size];
    }
  };

  @Override
  public String getName() {
    return "Only 5 CustomEventMetaData fields are allowed";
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
   * Empty, which matches the creator reading no fields.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
