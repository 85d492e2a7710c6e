package app.persistence;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of device_info: the device a stored notification comes from. */
public final class DeviceInfoEntity {
    public final long correspondingNotificationId;
    public final String os;
    public final String osVersion;
    public final String deviceType;
    /** The row id, set once the row is stored or read. */
    public long deviceInfoId;

    public DeviceInfoEntity(long correspondingNotificationId, String os, String osVersion, String deviceType) {
        checkNotNull(os, "os");
        checkNotNull(osVersion, "osVersion");
        checkNotNull(deviceType, "deviceType");
        this.correspondingNotificationId = correspondingNotificationId;
        this.os = os;
        this.osVersion = osVersion;
        this.deviceType = deviceType;
    }

    public void setRowId(long rowId) {
        this.deviceInfoId = rowId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfoEntity)) {
            return false;
        }
        DeviceInfoEntity other = (DeviceInfoEntity) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.os, other.os)
                && equal(this.osVersion, other.osVersion)
                && equal(this.deviceType, other.deviceType);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, os, osVersion, deviceType);
    }

    @Override
    public String toString() {
        return "DeviceInfoEntity(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "os=" + os + ", " + "osVersion=" + osVersion + ", " + "deviceType=" + deviceType + ")";
    }
}
