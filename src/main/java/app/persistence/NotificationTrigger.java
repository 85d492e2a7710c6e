package app.persistence;

import java.util.Map;
import java.util.UUID;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of zone_info: the zone a stored notification was triggered in. */
public final class NotificationTrigger {
    public final long correspondingNotificationId;
    public final UUID id;
    public final String name;
    public final Map<String, String> customData;
    /** The row id, set once the row is stored or read. */
    public long zoneId;

    public NotificationTrigger(long correspondingNotificationId, UUID id, String name, Map<String, String> customData) {
        checkNotNull(id, "id");
        checkNotNull(name, "name");
        checkNotNull(customData, "customData");
        this.correspondingNotificationId = correspondingNotificationId;
        this.id = id;
        this.name = name;
        this.customData = customData;
    }

    /** The zone row of a notification or pending event (stored under its id). */
    public NotificationTrigger(long correspondingNotificationId, au.com.melmeren.point.model.NotificationZoneInfo zoneInfo) {
        this(correspondingNotificationId, zoneInfo.getId(), zoneInfo.getName(), zoneInfo.getCustomData());
    }

    public void setRowId(long rowId) {
        this.zoneId = rowId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotificationTrigger)) {
            return false;
        }
        NotificationTrigger other = (NotificationTrigger) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.id, other.id)
                && equal(this.name, other.name)
                && equal(this.customData, other.customData);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, id, name, customData);
    }

    @Override
    public String toString() {
        return "NotificationTrigger(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "id=" + id + ", " + "name=" + name + ", " + "customData=" + customData + ")";
    }
}
