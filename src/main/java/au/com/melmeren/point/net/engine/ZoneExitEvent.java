/*
 * Parcelable value pairing a fence, a zone and a dwell time, with equality and hashing over all
 * three. writeToParcel writes the fence, then the zone, then dwellTime, and the reader must
 * consume the same order.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Preconditions;

/**
 * Represents a zone exit event.
 *
 * @property fenceInfo The fence associated with this event.
 * @property zoneInfo The zone associated with this event.
 * @property dwellTime The dwell time of this event.
 */
public final class ZoneExitEvent implements Parcelable
{
    public final FenceInfo fenceInfo;
    public final ZoneInfo zoneInfo;
    public final int dwellTime;
    public static final Parcelable.Creator<ZoneExitEvent> CREATOR = new InfoCreator(9);

    @Override
    public final String toString() {
        return new StringBuilder("ZoneExitEvent(fenceInfo=").append(this.fenceInfo).append(", zoneInfo=").append(this.zoneInfo)
                .append(", dwellTime=").append(this.dwellTime).append(")").toString();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object other) {
        // Identity short-circuits to true. ZoneInfo equality ignores case in zoneId, so events
        // whose zone IDs differ only in case, with the same fence and dwell time, are equal.
        if (this != other) {
            if (other instanceof ZoneExitEvent) {
                ZoneExitEvent event = (ZoneExitEvent)other;
                if (Preconditions.areEqual(this.fenceInfo, event.fenceInfo) && Preconditions.areEqual(this.zoneInfo, event.zoneInfo) && this.dwellTime == event.dwellTime) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        FenceInfo fence = this.fenceInfo;
        // Computes (fenceHash*31 + zoneHash)*31 + dwellTime; for example, hashes 1 and 2 with
        // dwell 3 give (31+2)*31+3 = 1026.
        int result = (fence != null ? fence.hashCode() : 0) * 31;
        ZoneInfo zone = this.zoneInfo;
        return (result + (zone != null ? zone.hashCode() : 0)) * 31 + this.dwellTime;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        Preconditions.checkNotNullParameter(parcel, "parcel");
        // Nested objects are written with flags 0 whatever flags were passed in.
        this.fenceInfo.writeToParcel(parcel, 0);
        this.zoneInfo.writeToParcel(parcel, 0);
        parcel.writeInt(this.dwellTime);
    }

    public ZoneExitEvent(FenceInfo fenceInfo, ZoneInfo zoneInfo, int dwellTime) {
        super();
        // Nulls are rejected here, which lets writeToParcel dereference both objects without
        // checks.
        Preconditions.checkNotNullParameter(fenceInfo, "fenceInfo");
        Preconditions.checkNotNullParameter(zoneInfo, "zoneInfo");
        this.fenceInfo = fenceInfo;
        this.zoneInfo = zoneInfo;
        this.dwellTime = dwellTime;
    }
}
