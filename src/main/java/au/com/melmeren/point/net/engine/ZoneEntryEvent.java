/*
 * Bundles a zone entry's fence, zone and triggering location with a flag for whether exit is
 * enabled, and carries them between components as a Parcelable. writeToParcel writes each nested
 * object's fields inline, then the flag, so the creator must read them back in that order.
 * Equality and hash code cover all four fields.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;


public final class ZoneEntryEvent implements Parcelable {

    public final FenceInfo fenceInfo;
    public final ZoneInfo zoneInfo;
    public final LocationInfo locationInfo;
    public final boolean isExitEnabled;

    public ZoneEntryEvent(FenceInfo fenceInfo,
                          ZoneInfo zoneInfo,
                          LocationInfo locationInfo,
                          boolean isExitEnabled) {
        this.fenceInfo = fenceInfo;
        this.zoneInfo = zoneInfo;
        this.locationInfo = locationInfo;
        this.isExitEnabled = isExitEnabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ZoneEntryEvent)) return false;
        ZoneEntryEvent zoneEntryEvent = (ZoneEntryEvent) other;
        return kotlin.jvm.internal.Intrinsics.areEqual(fenceInfo, zoneEntryEvent.fenceInfo) && kotlin.jvm.internal.Intrinsics.areEqual(zoneInfo, zoneEntryEvent.zoneInfo) && kotlin.jvm.internal.Intrinsics.areEqual(locationInfo, zoneEntryEvent.locationInfo) && isExitEnabled == zoneEntryEvent.isExitEnabled;
    }

    @Override
    public int hashCode() {
        int result = fenceInfo != null ? fenceInfo.hashCode() : 0;
        result = 31 * result + (zoneInfo != null ? zoneInfo.hashCode() : 0);
        result = 31 * result + (locationInfo != null ? locationInfo.hashCode() : 0);
        // The flag adds 1 or 0 after the three object hashes, so otherwise identical events differ
        // only by that bit.
        result = 31 * result + (isExitEnabled ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ZoneEntryEvent(fenceInfo=" + fenceInfo + ", zoneInfo=" + zoneInfo + ", locationInfo=" + locationInfo + ", isExitEnabled=" + isExitEnabled + ')';
    }

    public static final Creator<ZoneEntryEvent> CREATOR = new InfoCreator(8);

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Calling writeToParcel directly writes no class name header, and all three objects must
        // be non-null or a NullPointerException is thrown.
        this.fenceInfo.writeToParcel(parcel, 0);
        this.zoneInfo.writeToParcel(parcel, 0);
        this.locationInfo.writeToParcel(parcel, 0);
        // Stored as an int 1 or 0; the byte cast does not change either value.
        parcel.writeInt((byte) (isExitEnabled ? 1 : 0));
    }
}
