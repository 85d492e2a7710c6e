package au.com.melmeren.point.net.engine;

import android.os.Parcel;
import android.os.Parcelable;

import au.com.melmeren.model.geo.Geometry;
import au.com.melmeren.model.geo.Point;

import java.util.HashSet;
import java.util.LinkedHashMap;

/**
 * Reads the public zone models back from a parcel in the order their writeToParcel wrote them.
 * The kind picks the type: 5 BeaconInfo, 6 FenceInfo, 7 LocationInfo, 8 ZoneEntryEvent, 9 ZoneExitEvent,
 * 10 ZoneInfo.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class InfoCreator implements Parcelable.Creator {
    private final int kind;

    public InfoCreator(int kind) {
        this.kind = kind;
    }

    private static Integer readOptionalInt(Parcel in) {
        return in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        switch (kind) {
            case 5: {
                String id = in.readString();
                String name = in.readString();
                String macAddress = in.readString();
                Point location = in.readParcelable(Point.class.getClassLoader());
                Integer range = readOptionalInt(in);
                Integer txPower = readOptionalInt(in);
                return new BeaconInfo(id, name, macAddress, location, range, txPower, in.readString());
            }
            case 6: {
                String id = in.readString();
                String name = in.readString();
                String applicationId = in.readString();
                Geometry geometry = in.readParcelable(Geometry.class.getClassLoader());
                return new FenceInfo(id, name, applicationId, geometry, in.readString());
            }
            case 7: {
                double latitude = in.readDouble();
                double longitude = in.readDouble();
                float speed = in.readFloat();
                float bearing = in.readFloat();
                return new LocationInfo(latitude, longitude, speed, bearing, in.readLong());
            }
            case 8: {
                FenceInfo fenceInfo = (FenceInfo) FenceInfo.CREATOR.createFromParcel(in);
                ZoneInfo zoneInfo = (ZoneInfo) ZoneInfo.CREATOR.createFromParcel(in);
                LocationInfo locationInfo = (LocationInfo) LocationInfo.CREATOR.createFromParcel(in);
                return new ZoneEntryEvent(fenceInfo, zoneInfo, locationInfo, in.readInt() != 0);
            }
            case 9: {
                FenceInfo fenceInfo = (FenceInfo) FenceInfo.CREATOR.createFromParcel(in);
                ZoneInfo zoneInfo = (ZoneInfo) ZoneInfo.CREATOR.createFromParcel(in);
                return new ZoneExitEvent(fenceInfo, zoneInfo, in.readInt());
            }
            default: {
                String zoneId = in.readString();
                String zoneName = in.readString();
                Boolean checkout = in.readInt() != 0 ? Boolean.valueOf(in.readInt() != 0) : null;
                int count = in.readInt();
                HashSet fences = new HashSet<>(count);
                for (int i = 0; i < count; i++) {
                    fences.add(FenceInfo.CREATOR.createFromParcel(in));
                }
                count = in.readInt();
                HashSet beacons = new HashSet<>(count);
                for (int i = 0; i < count; i++) {
                    beacons.add(BeaconInfo.CREATOR.createFromParcel(in));
                }
                boolean enabled = in.readInt() != 0;
                LinkedHashMap customData = null;
                if (in.readInt() != 0) {
                    count = in.readInt();
                    customData = new LinkedHashMap<>(count);
                    for (int i = 0; i < count; i++) {
                        customData.put(in.readString(), in.readString());
                    }
                }
                return new ZoneInfo(zoneId, zoneName, checkout, fences, beacons, enabled, customData, in.readString());
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 5:
                return new BeaconInfo[size];
            case 6:
                return new FenceInfo[size];
            case 7:
                return new LocationInfo[size];
            case 8:
                return new ZoneEntryEvent[size];
            case 9:
                return new ZoneExitEvent[size];
            default:
                return new ZoneInfo[size];
        }
    }
}
