package app.data;

import app.converters.DbConverters;
import app.persistence.AppInfoEntity;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconDwellEntity;
import app.persistence.DeviceInfoEntity;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceExitedEntity;
import app.persistence.LifecycleEventEntity;
import app.persistence.LifecycleNotificationEventEntity;
import app.persistence.LocationDetailsEntity;
import app.persistence.NotificationEventEntity;
import app.persistence.NotificationTrigger;
import app.persistence.SpatialEventEntity;
import app.persistence.SpatialEventEntity2;

/**
 * Delete and update statements for the event tables; the mode selects the table.
 */
public final class EventEntityStatement extends g4.f_2 {
    public final int mode;
    public final NotificationDao dao;

    public EventEntityStatement(NotificationDao notificationDao, g4.b0_2 database, int i) {
        super(database, 0);
        this.mode = i;
        this.dao = notificationDao;
    }

    @Override
    public final String m() {
        // Each DELETE has one placeholder, the row key. Each UPDATE has eight, and the last one
        // repeats the key for the WHERE clause.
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
                return "DELETE FROM `location` WHERE `locationId` = ?";
            case 13:
                return "DELETE FROM `app_state` WHERE `appStateId` = ?";
            case 14:
                // bindNotification fills these in order: id, chain, type, install, project,
                // retries, time, then the id again for WHERE.
                return "UPDATE OR ABORT `notification_event_entity` SET `notificationId` = ?,`triggerChainId` = ?,`notificationType` = ?,`installRef` = ?,`projectId` = ?,`retryCount` = ?,`submissionTime` = ? WHERE `notificationId` = ?";
            default:
                // bindLifecycleNotification fills these in order. lifecycleId is the seventh
                // value, and the eighth repeats notificationId for the WHERE.
                return "UPDATE OR ABORT `lifecycle_notification_event_entity` SET `notificationId` = ?,`notificationType` = ?,`installRef` = ?,`projectId` = ?,`retryCount` = ?,`submissionTime` = ?,`lifecycleId` = ? WHERE `notificationId` = ?";
        }
    }

    @Override
    public final void s(k4.h_2 statement, Object obj) {
        // Modes 2 and 3 share the row binders with the UPDATE modes. Those binders switch on the
        // mode again and bind only the key for the DELETE.
        switch (this.mode) {
            case 0:
                statement.a0(1, ((SpatialEventEntity2) obj).eventId);
                return;
            case 1:
                statement.a0(1, ((SpatialEventEntity) obj).eventId);
                return;
            case 2:
                bindLifecycleNotification(statement, (LifecycleNotificationEventEntity) obj);
                return;
            case 3:
                bindNotification(statement, (NotificationEventEntity) obj);
                return;
            case 4:
                statement.a0(1, ((NotificationTrigger) obj).zoneId);
                return;
            case 5:
                statement.a0(1, ((AppInfoEntity) obj).appInfoId);
                return;
            case 6:
                statement.a0(1, ((DeviceInfoEntity) obj).deviceInfoId);
                return;
            case 7:
                statement.a0(1, ((FenceEnteredEvent) obj).triggerId);
                return;
            case 8:
                statement.a0(1, ((FenceExitedEntity) obj).triggerId);
                return;
            case 9:
                statement.a0(1, ((BeaconDetectedEvent) obj).triggerId);
                return;
            case 10:
                statement.a0(1, ((BeaconDwellEntity) obj).triggerId);
                return;
            case 11:
                statement.a0(1, ((LifecycleEventEntity) obj).triggerId);
                return;
            case 12:
                // The location table's key column is locationId, and it is bound here from the
                // entity's rowId field.
                statement.a0(1, ((LocationDetailsEntity) obj).rowId);
                return;
            case 13:
                statement.a0(1, ((AppStateEntity) obj).appStateId);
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
     * In mode 2 this binds only the DELETE key. Any other mode binds all eight UPDATE values, so a
     * new mode reaching here gets the full row.
     */
    public final void bindLifecycleNotification(k4.h_2 statement, LifecycleNotificationEventEntity lifecycleNotificationEventEntity) {
        switch (this.mode) {
            case 2:
                statement.a0(1, lifecycleNotificationEventEntity.notificationId);
                return;
            default:
                {
                    statement.a0(1, lifecycleNotificationEventEntity.notificationId);
                    NotificationDao notificationDao = this.dao;
                    // Dereferencing the converter throws NullPointerException when the field is
                    // unset, before the type is bound.
                    notificationDao.dateConverter.getClass();
                    Enum type = lifecycleNotificationEventEntity.notificationType;
                    pd.c_2.m(type, "type");
                    String typeName = type.toString();
                    if (typeName == null) {
                        statement.C(2);
                    } else {
                        statement.s(2, typeName);
                    }
                    notificationDao.uuidConverter.getClass();
                    statement.s(3, DbConverters.uuidToString(lifecycleNotificationEventEntity.installRef));
                    statement.s(4, DbConverters.uuidToString(lifecycleNotificationEventEntity.projectId));
                    statement.a0(5, (long) lifecycleNotificationEventEntity.retryCount);
                    notificationDao.instantConverter.getClass();
                    Long epochMillis = DbConverters.toEpochMillis(lifecycleNotificationEventEntity.submissionTime);
                    if (epochMillis == null) {
                        statement.C(6);
                    } else {
                        statement.a0(6, epochMillis.longValue());
                    }
                    statement.s(7, DbConverters.uuidToString(lifecycleNotificationEventEntity.lifecycleId));
                    // The WHERE key equals index 1, so the UPDATE finds the row by its own id and
                    // never changes that id.
                    statement.a0(8, lifecycleNotificationEventEntity.notificationId);
                    return;
                }
        }
    }

    /**
     * Mode 3 binds only the DELETE key. Any other mode binds the eight UPDATE values in column
     * order.
     */
    public final void bindNotification(k4.h_2 statement, NotificationEventEntity notificationEventEntity) {
        switch (this.mode) {
            case 3:
                statement.a0(1, notificationEventEntity.notificationId);
                return;
            default:
                {
                    statement.a0(1, notificationEventEntity.notificationId);
                    NotificationDao notificationDao = this.dao;
                    notificationDao.uuidConverter.getClass();
                    statement.s(2, DbConverters.uuidToString(notificationEventEntity.triggerChainId));
                    notificationDao.dateConverter.getClass();
                    Enum type = notificationEventEntity.notificationType;
                    pd.c_2.m(type, "type");
                    String typeName = type.toString();
                    if (typeName == null) {
                        statement.C(3);
                    } else {
                        statement.s(3, typeName);
                    }
                    notificationDao.uuidConverter.getClass();
                    statement.s(4, DbConverters.uuidToString(notificationEventEntity.installRef));
                    statement.s(5, DbConverters.uuidToString(notificationEventEntity.projectId));
                    statement.a0(6, (long) notificationEventEntity.retryCount);
                    notificationDao.instantConverter.getClass();
                    Long epochMillis = DbConverters.toEpochMillis(notificationEventEntity.submissionTime);
                    if (epochMillis == null) {
                        statement.C(7);
                    } else {
                        statement.a0(7, epochMillis.longValue());
                    }
                    // The WHERE key repeats index 1, so the row is matched and rewritten under its
                    // own id.
                    statement.a0(8, notificationEventEntity.notificationId);
                    return;
                }
        }
    }
}
