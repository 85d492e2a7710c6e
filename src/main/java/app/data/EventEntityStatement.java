/*
 * Supplies Room's delete-or-update adapter with one SQL string and a matching binder, both chosen
 * by mode. createQuery returns the statement, and bind casts the entity to that mode's persistence
 * type before filling the placeholders. Modes 0 to 13 delete a single row by key, 14 updates
 * notification_event_entity and any other value updates lifecycle_notification_event_entity. The
 * notification tables share bindNotification and bindLifecycleNotification, which check the mode
 * again to bind either the key alone or every column.
 */
package app.data;

import app.converters.RoomConverters;
import app.persistence.AppInfoEntity;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconLostEntity;
import app.persistence.DeviceInfoEntity;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceExitedEntity;
import app.persistence.LifecycleEventEntity;
import app.persistence.LifecycleNotificationEventEntity;
import app.persistence.LocationDetailsEntity;
import app.persistence.NotificationEventEntity;
import app.persistence.NotificationTrigger;
import app.persistence.SpatialEventEntity;
import app.persistence.PendingFenceEntity;

/**
 * Delete and update statements for the event tables; the mode selects the table.
 */
public final class EventEntityStatement extends androidx.room.EntityDeletionOrUpdateAdapter {
    /**
     * The mode is final, so createQuery and bind always take the same case. Any value outside 0 to
     * 14, negatives included, selects the lifecycle_notification_event_entity update.
     */
    public final int mode;
    /**
     * Read only by the update binders, for its converter fields; the delete cases never touch it.
     */
    public final NotificationDao_Impl dao;

    public EventEntityStatement(NotificationDao_Impl notificationDao, androidx.room.RoomDatabase database, int i) {
        super(database);
        this.mode = i;
        this.dao = notificationDao;
    }

    /**
     * Example: mode 7 returns the event_fence_entered delete with one placeholder, and bind then
     * sets index 1 from FenceEnteredEvent.triggerId.
     */
    @Override
    public final String createQuery() {
        switch (this.mode) {
            case 0:
                return "DELETE FROM `pending_fence` WHERE `eventId` = ?";
            case 1:
                return "DELETE FROM `pending_beacon` WHERE `eventId` = ?";
            case 2:
                return "DELETE FROM `lifecycle_notification_event_entity` WHERE `notificationId` = ?";
            case 3:
                return "DELETE FROM `notification_event_entity` WHERE `notificationId` = ?";
            case 4:
                return "DELETE FROM `zone_info` WHERE `zoneId` = ?";
            case 5:
                return "DELETE FROM `app_info` WHERE `appInfoId` = ?";
            case 6:
                return "DELETE FROM `device_info` WHERE `deviceInfoId` = ?";
            case 7:
                return "DELETE FROM `event_fence_entered` WHERE `triggerId` = ?";
            case 8:
                return "DELETE FROM `event_fence_exited` WHERE `triggerId` = ?";
            case 9:
                return "DELETE FROM `event_beacon_detected` WHERE `triggerId` = ?";
            case 10:
                return "DELETE FROM `event_beacon_lost` WHERE `triggerId` = ?";
            case 11:
                return "DELETE FROM `event_lifecycle` WHERE `triggerId` = ?";
            case 12:
                // The column here is locationId, while bind takes the value from
                // LocationDetailsEntity.rowId.
                return "DELETE FROM `location` WHERE `locationId` = ?";
            case 13:
                return "DELETE FROM `app_state` WHERE `appStateId` = ?";
            case 14:
                // Eight placeholders: the seven SET columns, then the WHERE key. bindNotification
                // fills them in this order and binds notificationId at both 1 and 8. UPDATE OR
                // ABORT makes a constraint violation fail the statement and undo its change.
                return "UPDATE OR ABORT `notification_event_entity` SET `notificationId` = ?,`triggerChainId` = ?,`notificationType` = ?,`installRef` = ?,`projectId` = ?,`retryCount` = ?,`submissionTime` = ? WHERE `notificationId` = ?";
            default:
                // Also eight placeholders, but notificationType is second and lifecycleId seventh;
                // bindLifecycleNotification follows this order.
                return "UPDATE OR ABORT `lifecycle_notification_event_entity` SET `notificationId` = ?,`notificationType` = ?,`installRef` = ?,`projectId` = ?,`retryCount` = ?,`submissionTime` = ?,`lifecycleId` = ? WHERE `notificationId` = ?";
        }
    }

    /**
     * Each case casts to its own entity type, so the caller must pass the type that matches this
     * object's mode. For example, an AppInfoEntity given to a mode 6 object throws
     * ClassCastException before anything is bound.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement statement, Object obj) {
        switch (this.mode) {
            case 0:
                statement.bindLong(1, ((PendingFenceEntity) obj).eventId);
                return;
            case 1:
                statement.bindLong(1, ((SpatialEventEntity) obj).eventId);
                return;
            case 2:
                // Mode 2 and the default case share this helper, which binds just the key for mode
                // 2 and the full update row otherwise.
                bindLifecycleNotification(statement, (LifecycleNotificationEventEntity) obj);
                return;
            case 3:
                // Likewise, mode 3 and mode 14 share bindNotification; only mode 3 gets the key
                // alone.
                bindNotification(statement, (NotificationEventEntity) obj);
                return;
            case 4:
                statement.bindLong(1, ((NotificationTrigger) obj).zoneId);
                return;
            case 5:
                statement.bindLong(1, ((AppInfoEntity) obj).appInfoId);
                return;
            case 6:
                statement.bindLong(1, ((DeviceInfoEntity) obj).deviceInfoId);
                return;
            case 7:
                statement.bindLong(1, ((FenceEnteredEvent) obj).triggerId);
                return;
            case 8:
                statement.bindLong(1, ((FenceExitedEntity) obj).triggerId);
                return;
            case 9:
                statement.bindLong(1, ((BeaconDetectedEvent) obj).triggerId);
                return;
            case 10:
                statement.bindLong(1, ((BeaconLostEntity) obj).triggerId);
                return;
            case 11:
                statement.bindLong(1, ((LifecycleEventEntity) obj).triggerId);
                return;
            case 12:
                statement.bindLong(1, ((LocationDetailsEntity) obj).rowId);
                return;
            case 13:
                statement.bindLong(1, ((AppStateEntity) obj).appStateId);
                return;
            case 14:
                bindNotification(statement, (NotificationEventEntity) obj);
                return;
            default:
                bindLifecycleNotification(statement, (LifecycleNotificationEventEntity) obj);
                return;
        }
    }

    /**
     * Binds one value when the mode is 2 and all eight update placeholders for every other mode,
     * matching what createQuery returns for the same mode.
     */
    public final void bindLifecycleNotification(androidx.sqlite.db.SupportSQLiteStatement statement, LifecycleNotificationEventEntity lifecycleNotificationEventEntity) {
        switch (this.mode) {
            case 2:
                statement.bindLong(1, lifecycleNotificationEventEntity.notificationId);
                return;
            default:
                {
                    statement.bindLong(1, lifecycleNotificationEventEntity.notificationId);
                    NotificationDao_Impl notificationDao = this.dao;
                    // getClass only dereferences the converter field, throwing
                    // NullPointerException if it is null. The enum text comes straight from
                    // toString.
                    notificationDao.dateConverter.getClass();
                    Enum type = lifecycleNotificationEventEntity.notificationType;
                    // Throws if notificationType is null, so bindNull at index 2 runs only when
                    // toString itself returns null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                    String typeName = type.toString();
                    if (typeName == null) {
                        statement.bindNull(2);
                    } else {
                        statement.bindString(2, typeName);
                    }
                    notificationDao.uuidConverter.getClass();
                    // UUID columns are bound as the text from RoomConverters.uuidToString, here
                    // installRef at 3 and projectId at 4.
                    statement.bindString(3, RoomConverters.uuidToString(lifecycleNotificationEventEntity.installRef));
                    statement.bindString(4, RoomConverters.uuidToString(lifecycleNotificationEventEntity.projectId));
                    // retryCount is widened to long for bindLong.
                    statement.bindLong(5, (long) lifecycleNotificationEventEntity.retryCount);
                    notificationDao.instantConverter.getClass();
                    // When instantToLong returns null, index 6 gets SQL NULL instead of a number.
                    Long epochMillis = RoomConverters.instantToLong(lifecycleNotificationEventEntity.submissionTime);
                    if (epochMillis == null) {
                        statement.bindNull(6);
                    } else {
                        statement.bindLong(6, epochMillis.longValue());
                    }
                    statement.bindString(7, RoomConverters.uuidToString(lifecycleNotificationEventEntity.lifecycleId));
                    // The WHERE key repeats the notificationId from index 1, so the update
                    // rewrites the matching row without changing its id.
                    statement.bindLong(8, lifecycleNotificationEventEntity.notificationId);
                    return;
                }
        }
    }

    /**
     * Follows the same scheme as bindLifecycleNotification, for notification_event_entity: the key
     * only for mode 3, and the full eight values for any other mode.
     */
    public final void bindNotification(androidx.sqlite.db.SupportSQLiteStatement statement, NotificationEventEntity notificationEventEntity) {
        switch (this.mode) {
            case 3:
                statement.bindLong(1, notificationEventEntity.notificationId);
                return;
            default:
                {
                    statement.bindLong(1, notificationEventEntity.notificationId);
                    NotificationDao_Impl notificationDao = this.dao;
                    notificationDao.uuidConverter.getClass();
                    // triggerChainId takes index 2 here, so the type moves to 3 and the remaining
                    // columns shift by one compared with the lifecycle binder.
                    statement.bindString(2, RoomConverters.uuidToString(notificationEventEntity.triggerChainId));
                    notificationDao.dateConverter.getClass();
                    Enum type = notificationEventEntity.notificationType;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(type, "type");
                    String typeName = type.toString();
                    if (typeName == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, typeName);
                    }
                    notificationDao.uuidConverter.getClass();
                    statement.bindString(4, RoomConverters.uuidToString(notificationEventEntity.installRef));
                    statement.bindString(5, RoomConverters.uuidToString(notificationEventEntity.projectId));
                    statement.bindLong(6, (long) notificationEventEntity.retryCount);
                    notificationDao.instantConverter.getClass();
                    // A null result binds SQL NULL at index 7, the last SET column.
                    Long epochMillis = RoomConverters.instantToLong(notificationEventEntity.submissionTime);
                    if (epochMillis == null) {
                        statement.bindNull(7);
                    } else {
                        statement.bindLong(7, epochMillis.longValue());
                    }
                    statement.bindLong(8, notificationEventEntity.notificationId);
                    return;
                }
        }
    }
}
