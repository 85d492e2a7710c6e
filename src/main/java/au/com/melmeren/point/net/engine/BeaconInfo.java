/*
 * Immutable parcelable record of a beacon: ids, MAC address, location, range, transmit power and
 * description, with value-based equality and a readable toString. Every field may be null, and
 * equals, hashCode and writeToParcel handle null separately for each field.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.model.geo.Point;
import kotlin.jvm.internal.Intrinsics;

public final class BeaconInfo implements Parcelable {

   /**
    * Reading a BeaconInfo back must consume values in exactly the order writeToParcel writes them.
    */
   public static final Creator<BeaconInfo> CREATOR = new InfoCreator(5);
   public final String description;
   public final String id;
   public final String macAddress;
   public final String name;
   public final Point location;
   public final Integer range;
   public final Integer txPower;

   public BeaconInfo(String id, String name, String macAddress, Point location, Integer range, Integer txPower, String description) {
      this.id = id;
      this.name = name;
      this.macAddress = macAddress;
      this.location = location;
      this.range = range;
      this.txPower = txPower;
      this.description = description;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder = builder.append("BeaconInfo{id='");
      builder = builder.append(id);
      builder = builder.append("', name='");
      builder = builder.append(name);
      builder = builder.append("', macAddress='");
      builder = builder.append(macAddress);
      builder = builder.append("', location=");
      builder = builder.append(location);
      builder = builder.append(", range=");
      builder = builder.append(range);
      builder = builder.append(", txPower=");
      builder = builder.append(txPower);
      builder = builder.append(", description='");
      builder = builder.append(description);
      builder = builder.append("'}");
      return builder.toString();
   }

   @Override
   public final int describeContents() {
      // Zero means the parcel carries no special objects such as file descriptors.
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      boolean equal;
      // The same instance is equal at once; otherwise only another BeaconInfo whose seven fields
      // are pairwise equal, null matching null, counts as equal.
      if (this != other) {
         equal = false;
         if (other instanceof BeaconInfo) {
            BeaconInfo info = (BeaconInfo)other;
            equal = Intrinsics.areEqual(id, info.id)
                  && Intrinsics.areEqual(name, info.name)
                  && Intrinsics.areEqual(macAddress, info.macAddress)
                  && Intrinsics.areEqual(location, info.location)
                  && Intrinsics.areEqual(range, info.range)
                  && Intrinsics.areEqual(txPower, info.txPower)
                  && Intrinsics.areEqual(description, info.description);
         }
      } else {
         equal = true;
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      String id = this.id;
      // A null field adds 0, and the running sum is multiplied by 31 before the next field is
      // added, so equal objects hash alike. With every field null the result is 0; with only
      // description "a" set it is 97.
      int hash = (id != null ? id.hashCode() : 0) * 31;
      String name = this.name;
      hash = (hash + (name != null ? name.hashCode() : 0)) * 31;
      String macAddress = this.macAddress;
      hash = (hash + (macAddress != null ? macAddress.hashCode() : 0)) * 31;
      Point location = this.location;
      hash = (hash + (location != null ? location.hashCode() : 0)) * 31;
      Integer range = this.range;
      hash = (hash + (range != null ? range.hashCode() : 0)) * 31;
      Integer txPower = this.txPower;
      hash = (hash + (txPower != null ? txPower.hashCode() : 0)) * 31;
      String description = this.description;
      return hash + (description != null ? description.hashCode() : 0);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      // A null parcel fails here, before anything is written.
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeString(id);
      parcel.writeString(name);
      parcel.writeString(macAddress);
      // location is written as a nested Parcelable using the same flags.
      parcel.writeParcelable(location, flags);
      Integer range = this.range;
      // Nullable Integers are written as a presence flag: 1 followed by the value, or 0 alone. For
      // example, range 50 writes 1 then 50, and a null txPower writes just 0, so a reader must
      // check the flag before reading a value.
      if (range != null) {
         parcel.writeInt(1);
         parcel.writeInt(range);
      } else {
         parcel.writeInt(0);
      }

      Integer txPower = this.txPower;
      if (txPower != null) {
         parcel.writeInt(1);
         parcel.writeInt(txPower);
      } else {
         parcel.writeInt(0);
      }

      parcel.writeString(description);
   }
}
