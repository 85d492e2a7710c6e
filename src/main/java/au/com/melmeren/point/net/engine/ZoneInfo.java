/*
 * Parcelable zone description holding an ID, name, description, optional checkout flag, fences,
 * beacons, an enabled flag and string custom data. Equality and hashing use only zoneId with case
 * ignored, so IDs differing only in case compare equal and hash alike. writeToParcel writes each
 * nullable flag or map as a presence int followed by its contents.
 */
package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import checks.Preconditions;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;

public final class ZoneInfo implements Parcelable {
    public final String zoneId;
    public final String zoneName;
    public final String description;
    /**
     * May be null; when written, every key and value is cast to String, so other types throw
     * ClassCastException.
     */
    public Map customData;

    public final HashSet fences;
    public boolean enabled;
    public final Boolean checkout;
    public final HashSet beacons;
    public static final Parcelable.Creator<ZoneInfo> CREATOR = new InfoCreator(10);

    /**
     * Only fences and beacons are required; every other reference argument may be null.
     */
    public ZoneInfo(String zoneId, String zoneName, Boolean checkout, HashSet fences, HashSet beacons, boolean enabled, Map customData, String description) {
        Preconditions.checkNotNullParameter(fences, "fences");
        Preconditions.checkNotNullParameter(beacons, "beacons");
        this.zoneId = zoneId;
        this.zoneName = zoneName;
        this.checkout = checkout;
        this.fences = fences;
        this.beacons = beacons;
        this.enabled = enabled;
        this.customData = customData;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        ZoneInfo zoneInfo = (ZoneInfo)(other instanceof ZoneInfo ? other : null);
        String zoneInfoZoneId = zoneInfo != null ? zoneInfo.zoneId : null;
        // Compares IDs ignoring case; for example "ab" equals "AB".
        return StringsKt.equals(this.zoneId, zoneInfoZoneId, true);
    }

    @Override
    public final int hashCode() {
        String id = this.zoneId;
        if (id == null) {
            return 0;
        }
        int h = 0;
        for (int i = 0; i < id.length(); i++) {
            // Folding each char through upper then lower case matches the case-ignoring equals.
            // For example, "Ab" gives 31*97 + 98 = 3105, the same as "ab".
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(id.charAt(i)));
        }
        return h;
    }

    @Override
    public final String toString() {
        return "ZoneInfo{zoneId='" + this.zoneId + "', zoneName='" + this.zoneName + "', description='" + this.description + "', customData='" + this.customData + "', fences=" + this.fences + ", enabled=" + this.enabled + ", checkout=" + this.checkout + ", beacons=" + this.beacons + "}";
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        Preconditions.checkNotNullParameter(dest, "parcel");
        dest.writeString(this.zoneId);
        dest.writeString(this.zoneName);
        Boolean checkout = this.checkout;
        // A 1 and then the value, or a lone 0, so null stays distinct from false after reading.
        if (checkout != null) {
            dest.writeInt(1);
            dest.writeInt(checkout.booleanValue() ? 1 : 0);
        } else {
            dest.writeInt(0);
        }

        Collection fenceInfos = this.fences;
        // The count comes first so the reader knows how many fence records follow; the beacons
        // below use the same layout.
        dest.writeInt(fenceInfos.size());
        for (FenceInfo fence : (Collection<FenceInfo>) fenceInfos) {
            fence.writeToParcel(dest, 0);
        }

        Collection beaconInfos = this.beacons;
        dest.writeInt(beaconInfos.size());
        for (BeaconInfo beacon : (Collection<BeaconInfo>) beaconInfos) {
            beacon.writeToParcel(dest, 0);
        }

        dest.writeInt(this.enabled ? 1 : 0);
        Map data = this.customData;
        // Null writes 0; an empty map writes 1 and then size 0, followed by each key and value in
        // turn.
        if (data != null) {
            dest.writeInt(1);
            dest.writeInt(data.size());
            for (Object entry : data.entrySet()) {
                dest.writeString((String) ((Map.Entry) entry).getKey());
                dest.writeString((String) ((Map.Entry) entry).getValue());
            }
        } else {
            dest.writeInt(0);
        }

        // Description is written last, after the enabled flag and custom data.
        dest.writeString(this.description);
    }
}
