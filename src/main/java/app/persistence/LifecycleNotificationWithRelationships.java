/*
 * Ties a lifecycle notification record to its app info, device info, and lifecycle event with app
 * state. All four parts pass checkNotNull and are held in final fields. equals, hashCode and
 * toString recurse into each part's own methods, so equality is as deep as those types make it.
 */
package app.persistence;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

public final class LifecycleNotificationWithRelationships {
    public final LifecycleNotificationEventEntity notificationEventEntity;
    public final AppInfoEntity appInfo;
    public final DeviceInfoEntity deviceInfo;
    public final LifecycleEventWithRelationships lifecycleEvent;

    public LifecycleNotificationWithRelationships(
            LifecycleNotificationEventEntity notificationEventEntity,
            AppInfoEntity appInfo,
            DeviceInfoEntity deviceInfo,
            LifecycleEventWithRelationships lifecycleEvent) {
        checkNotNull(notificationEventEntity, "notificationEventEntity");
        checkNotNull(appInfo, "appInfo");
        checkNotNull(deviceInfo, "deviceInfo");
        checkNotNull(lifecycleEvent, "lifecycleEvent");
        this.notificationEventEntity = notificationEventEntity;
        this.appInfo = appInfo;
        this.deviceInfo = deviceInfo;
        this.lifecycleEvent = lifecycleEvent;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof LifecycleNotificationWithRelationships)) {
            return false;
        } else {
            final LifecycleNotificationWithRelationships other = (LifecycleNotificationWithRelationships)o;
            // The notification record's equality excludes notificationId, so two aggregates can be
            // equal while their records carry different ids.
            return equal(this.notificationEventEntity, other.notificationEventEntity) && equal(this.appInfo, other.appInfo) && equal(this.deviceInfo, other.deviceInfo) && equal(this.lifecycleEvent, other.lifecycleEvent);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four hashes as 31 * result + hash in field order, the same order equals
        // compares them.
        int result = notificationEventEntity != null ? notificationEventEntity.hashCode() : 0;
        result = 31 * result + (appInfo != null ? appInfo.hashCode() : 0);
        result = 31 * result + (deviceInfo != null ? deviceInfo.hashCode() : 0);
        result = 31 * result + (lifecycleEvent != null ? lifecycleEvent.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString()  {
        // Nests each part's own toString, so the lifecycle event's app state appears inside this
        // string as well.
        return "LifecycleNotificationWithRelationships(notificationEventEntity=" + this.notificationEventEntity + ", appInfo=" + this.appInfo + ", deviceInfo=" + this.deviceInfo + ", lifecycleEvent=" + this.lifecycleEvent + ")";
    }
}
