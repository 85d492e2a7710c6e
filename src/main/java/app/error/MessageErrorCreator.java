/*
 * Parcelable creator for MessageError that rejects a null parcel. It then hands the reading to the
 * MessageError Parcel constructor, which throws on a null string.
 */
package app.error;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class MessageErrorCreator implements Parcelable.Creator<MessageError> {

  @Override
  public MessageError createFromParcel(Parcel source) {
    Intrinsics.checkNotNullParameter(source, "source");
    return new MessageError(source);
  }

  @Override
  public MessageError[] newArray(int size) {
    return new MessageError[size];
  }
}
