package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import pd.c_2;

/**
 * Rebuilds a MessageError through its Parcel constructor, which reads the single string.
 */
public final class MessageErrorCreator implements Parcelable.Creator<MessageError> {

  @Override
  public MessageError createFromParcel(Parcel source) {
    c_2.m(source, "source");
    return new MessageError(source);
  }

  @Override
  public MessageError[] newArray(int size) {
    return new MessageError[size];
  }
}
