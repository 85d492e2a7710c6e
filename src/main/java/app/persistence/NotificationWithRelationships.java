/*
 * Gathers one stored trigger notification with everything attached to it: the notification record,
 * a NotificationTrigger, app and device info, and four event lists. The lists hold fence-entered,
 * fence-exited, beacon-detected and beacon-lost events, each itself an event-with-relationships
 * type. The four single parts pass checkNotNull, while the four lists are stored by reference
 * without checks. equals, hashCode and toString walk all eight fields, so equality reaches down
 * through each list into its events' own equals.
 */
package app.persistence;

import java.util.ArrayList;
import java.util.List;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class NotificationWithRelationships {
    public final NotificationEventEntity notificationEventEntity;
    public final NotificationTrigger zoneInfo;
    public final AppInfoEntity appInfo;
    public final DeviceInfoEntity deviceInfo;
    /**
     * Each list keeps the caller's element order, which equals and hashCode depend on.
     */
    public final List<FenceEnteredWithRelationships> fenceEnteredEvents;
    public final List<FenceExitedWithRelationships> fenceExitedEvents;
    public final List<BeaconDetectedWithRelationships> beaconDetectedEvents;
    public final List<BeaconLostWithRelationships> beaconLostEvents;

    public NotificationWithRelationships(
            NotificationEventEntity notificationEventEntity,
            NotificationTrigger zoneInfo,
            AppInfoEntity appInfo,
            DeviceInfoEntity deviceInfo,
            ArrayList fenceEnteredEvents,
            ArrayList fenceExitedEvents,
            ArrayList beaconDetectedEvents,
            ArrayList beaconLostEvents) {
        // Only these four are checked. Any of the lists may be null, and hashCode counts a null
        // list as 0.
        checkNotNull(notificationEventEntity, "notificationEventEntity");
        checkNotNull(zoneInfo, "zoneInfo");
        checkNotNull(appInfo, "appInfo");
        checkNotNull(deviceInfo, "deviceInfo");
        this.notificationEventEntity = notificationEventEntity;
        this.zoneInfo = zoneInfo;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        // The caller's lists are kept by reference, so changing them afterwards changes this
        // object's equality and hash.
        this.fenceEnteredEvents = fenceEnteredEvents;
        this.fenceExitedEvents = fenceExitedEvents;
        this.beaconDetectedEvents = beaconDetectedEvents;
        this.beaconLostEvents = beaconLostEvents;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof NotificationWithRelationships)) {
            return false;
        } else {
            final NotificationWithRelationships other = (NotificationWithRelationships)o;
            // Lists match only with equal elements in the same order. The notification records are
            // compared without their notificationId.
            return equal(this.notificationEventEntity, other.notificationEventEntity) && equal(this.zoneInfo, other.zoneInfo) && equal(this.appInfo, other.appInfo) && equal(this.deviceInfo, other.deviceInfo) && equal(this.fenceEnteredEvents, other.fenceEnteredEvents) && equal(this.fenceExitedEvents, other.fenceExitedEvents) && equal(this.beaconDetectedEvents, other.beaconDetectedEvents) && equal(this.beaconLostEvents, other.beaconLostEvents);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the eight hashes as 31 * result + hash in field order, matching the order equals
        // compares them.
        int result = this.notificationEventEntity != null ? this.notificationEventEntity.hashCode() : 0;
        result = 31 * result + (this.zoneInfo != null ? this.zoneInfo.hashCode() : 0);
        result = 31 * result + (this.appInfo != null ? this.appInfo.hashCode() : 0);
        result = 31 * result + (this.deviceInfo != null ? this.deviceInfo.hashCode() : 0);
        result = 31 * result + (this.fenceEnteredEvents != null ? this.fenceEnteredEvents.hashCode() : 0);
        result = 31 * result + (this.fenceExitedEvents != null ? this.fenceExitedEvents.hashCode() : 0);
        result = 31 * result + (this.beaconDetectedEvents != null ? this.beaconDetectedEvents.hashCode() : 0);
        result = 31 * result + (this.beaconLostEvents != null ? this.beaconLostEvents.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        // Prints every list in full through each element's toString, so long event lists give long
        // strings.
        return "NotificationWithRelationships(notificationEventEntity=" + this.notificationEventEntity + ", zoneInfo=" + this.zoneInfo + ", appInfo=" + this.appInfo + ", deviceInfo=" + this.deviceInfo + ", fenceEnteredEvents=" + this.fenceEnteredEvents + ", fenceExitedEvents=" + this.fenceExitedEvents + ", beaconDetectedEvents=" + this.beaconDetectedEvents + ", beaconLostEvents=" + this.beaconLostEvents + ")";
    }
}
