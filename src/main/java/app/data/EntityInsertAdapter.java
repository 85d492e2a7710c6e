package app.data;

import app.json.JsonConverter;
import app.persistence.AppInfoEntity;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconLostEntity;
import app.persistence.DeviceInfoEntity;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceExitedEntity;
import app.persistence.LifecycleNotificationEventEntity;
import app.persistence.LocationDetailsEntity;
import app.persistence.NotificationEventEntity;
import app.persistence.NotificationTrigger;
import app.persistence.PendingFenceEntity;
import app.persistence.SpatialEventEntity;
import app.sdk.util.TypeConverters;
import java.util.Map;
import java.util.UUID;

/**
 * Insert statement and column bindings for one stored entity type, chosen by {@code kind}.
 */
public final class EntityInsertAdapter extends g4.f_2 {
    /**
     * kind picks both the SQL text in m() and the bindings in s(), so the two switches must keep
     * the same numbering. Values 0 to 11 each name a table. Every other value, including
     * negatives, falls to the location table.
     */
    public final int kind;
    public final NotificationDao dao;

    /**
     * func is stored as kind and never changes, so one adapter always writes to one table.
     */
    public EntityInsertAdapter(NotificationDao dao, g4.b0_2 database, int func) {
        super(database, 1);
        this.kind = func;
        this.dao = dao;
    }

    @Override
    public final String m() {
        // Every statement uses INSERT OR ABORT, so a constraint conflict fails that statement and
        // backs out its changes rather than replacing the existing row. Placeholders are numbered
        // from 1 in the order of the column list, and s() binds by those numbers.
        switch (this.kind) {
            case 0:
                return "INSERT OR ABORT INTO `event_fence_exited` (`correspondingNotificationId`,`fenceId`,`fenceName`,`distance`,`distanceRequired`,`dwellTime`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR ABORT INTO `pending_beacon` (`triggerChainId`,`spatialObject`,`eventId`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `pending_fence` (`triggerChainId`,`spatialObject`,`eventId`) VALUES (?,?,?)";
            case 3:
                // Where the first value is nullif(?, 0), an id of 0 is stored as SQL NULL. Any
                // other id, for example 42, is inserted as 42.
                return "INSERT OR ABORT INTO `app_info` (`appInfoId`,`correspondingNotificationId`,`customerApplicationId`,`appBuildVersion`,`customEventMetaData`,`minSdkVersion`,`compileSdkVersion`,`targetSdkVersion`,`sdkVersion`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            case 4:
                return "INSERT OR ABORT INTO `event_beacon_lost` (`correspondingNotificationId`,`beaconId`,`beaconName`,`proximity`,`dwellTime`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?,?,?,?)";
            case 5:
                return "INSERT OR ABORT INTO `app_state` (`appStateId`,`correspondingTriggerId`,`locationPermission`,`batteryLevel`,`lastRuleUpdate`,`viewState`,`foregroundServiceEnabled`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 6:
                return "INSERT OR ABORT INTO `device_info` (`deviceInfoId`,`correspondingNotificationId`,`os`,`osVersion`,`deviceType`) VALUES (nullif(?, 0),?,?,?,?)";
            case 7:
                return "INSERT OR ABORT INTO `zone_info` (`zoneId`,`correspondingNotificationId`,`id`,`name`,`customData`) VALUES (nullif(?, 0),?,?,?,?)";
            case 8:
                return "INSERT OR ABORT INTO `event_fence_entered` (`correspondingNotificationId`,`fenceId`,`fenceName`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?,?)";
            case 9:
                return "INSERT OR ABORT INTO `notification_event_entity` (`notificationId`,`triggerChainId`,`notificationType`,`installRef`,`projectId`,`retryCount`,`submissionTime`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            case 10:
                return "INSERT OR ABORT INTO `event_beacon_detected` (`correspondingNotificationId`,`beaconId`,`beaconName`,`proximity`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?,?,?)";
            case 11:
                return "INSERT OR ABORT INTO `lifecycle_notification_event_entity` (`notificationId`,`notificationType`,`installRef`,`projectId`,`retryCount`,`submissionTime`,`lifecycleId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            // Reached for any kind outside 0 to 11, so s() must treat the same kinds as
            // LocationDetailsEntity.
            default:
                return "INSERT OR ABORT INTO `location` (`locationId`,`correspondingTriggerId`,`longitude`,`latitude`,`horizontalAccuracy`,`time`,`altitude`,`verticalAccuracy`,`bearing`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void s(k4.h_2 sqlStatement, Object obj) {
        NotificationDao dao = this.dao;
        switch (this.kind) {
            case 0: {
                FenceExitedEntity fenceExitedEntity = (FenceExitedEntity) obj;
                sqlStatement.a0(1, fenceExitedEntity.correspondingNotificationId);
                // The result of getClass() is unused. The call still throws NullPointerException
                // if the converter field is null, before position 2 is bound.
                dao.uuidConverter.getClass();
                sqlStatement.s(2, TypeConverters.uuidToString(fenceExitedEntity.fenceId));
                String fenceName = fenceExitedEntity.fenceName;
                // A nullable text column takes its own branch, so a null name is never handed to
                // the text binding.
                if (fenceName == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, fenceName);
                }
                // distance and distanceRequired fill positions 4 and 5, ahead of dwellTime at 6,
                // matching the column order in m().
                sqlStatement.F(4, fenceExitedEntity.distance);
                sqlStatement.F(5, fenceExitedEntity.distanceRequired);
                sqlStatement.a0(6, fenceExitedEntity.dwellTime);
                dao.instantConverter.getClass();
                // toEpochMillis can yield null, and that case takes the separate branch for
                // position 7.
                Long eventTime = TypeConverters.toEpochMillis(fenceExitedEntity.eventTime);
                if (eventTime == null) {
                    sqlStatement.C(7);
                } else {
                    sqlStatement.a0(7, eventTime);
                }
                String localEventTime = fenceExitedEntity.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.C(8);
                } else {
                    sqlStatement.s(8, localEventTime);
                }
                sqlStatement.a0(9, fenceExitedEntity.triggerId);
                return;
            }
            // pending_beacon is filled from SpatialEventEntity, while kind 2 fills pending_fence
            // from PendingFenceEntity. Both write the same three columns in the same order.
            case 1: {
                SpatialEventEntity spatialEventEntity = (SpatialEventEntity) obj;
                UUID triggerChainId = spatialEventEntity.triggerChainId;
                dao.uuidConverter.getClass();
                sqlStatement.s(1, TypeConverters.uuidToString(triggerChainId));
                // The geometry is stored as the text that geometryConverter.fromGeometry returns.
                // This line has no null branch.
                sqlStatement.s(2, dao.geometryConverter.fromGeometry(spatialEventEntity.spatialObject));
                sqlStatement.a0(3, spatialEventEntity.eventId);
                return;
            }
            case 2: {
                PendingFenceEntity pendingFenceEntity = (PendingFenceEntity) obj;
                UUID triggerChainId = pendingFenceEntity.triggerChainId;
                dao.uuidConverter.getClass();
                sqlStatement.s(1, TypeConverters.uuidToString(triggerChainId));
                sqlStatement.s(2, dao.geometryConverter.fromGeometry(pendingFenceEntity.spatialObject));
                sqlStatement.a0(3, pendingFenceEntity.eventId);
                return;
            }
            case 3: {
                AppInfoEntity appInfoEntity = (AppInfoEntity) obj;
                // Position 1 is wrapped in nullif in the SQL, so an appInfoId of 0 becomes NULL in
                // the table.
                sqlStatement.a0(1, appInfoEntity.appInfoId);
                sqlStatement.a0(2, appInfoEntity.correspondingNotificationId);
                String customerApplicationId = appInfoEntity.customerApplicationId;
                if (customerApplicationId == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, customerApplicationId);
                }
                String appBuildVersion = appInfoEntity.appBuildVersion;
                if (appBuildVersion == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.s(4, appBuildVersion);
                }
                JsonConverter jsonConverter = dao.jsonConverter;
                jsonConverter.getClass();
                Map map = appInfoEntity.customEventMetaData;
                pd.c_2.m(map, "metaData");
                // The metadata map is written as the JSON text returned by the adapter's toJson.
                // Position 5 has no null branch, unlike the string columns around it.
                String json = ((ki.t_2) jsonConverter.adapter).toJson(map);
                pd.c_2.l(json, "adapter.toJson(metaData)");
                sqlStatement.s(5, json);
                String minSdkVersion = appInfoEntity.minSdkVersion;
                if (minSdkVersion == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.s(6, minSdkVersion);
                }
                String compileSdkVersion = appInfoEntity.compileSdkVersion;
                if (compileSdkVersion == null) {
                    sqlStatement.C(7);
                } else {
                    sqlStatement.s(7, compileSdkVersion);
                }
                String targetSdkVersion = appInfoEntity.targetSdkVersion;
                if (targetSdkVersion == null) {
                    sqlStatement.C(8);
                } else {
                    sqlStatement.s(8, targetSdkVersion);
                }
                String sdkVersion = appInfoEntity.sdkVersion;
                if (sdkVersion == null) {
                    sqlStatement.C(9);
                } else {
                    sqlStatement.s(9, sdkVersion);
                }
                return;
            }
            case 4: {
                BeaconLostEntity beaconLostEntity = (BeaconLostEntity) obj;
                sqlStatement.a0(1, beaconLostEntity.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.s(2, TypeConverters.uuidToString(beaconLostEntity.beaconId));
                String beaconName = beaconLostEntity.beaconName;
                if (beaconName == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, beaconName);
                }
                dao.proximityConverter.getClass();
                Enum proximity = beaconLostEntity.proximity;
                pd.c_2.m(proximity, "proximity");
                // The stored text is the enum's toString(), so renaming a constant or overriding
                // toString changes what is written. Rows that are already stored keep the old
                // text.
                String proximityValue = proximity.toString();
                if (proximityValue == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.s(4, proximityValue);
                }
                sqlStatement.a0(5, beaconLostEntity.dwellTime);
                dao.instantConverter.getClass();
                Long eventTime = TypeConverters.toEpochMillis(beaconLostEntity.eventTime);
                if (eventTime == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.a0(6, eventTime);
                }
                String localEventTime = beaconLostEntity.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.C(7);
                } else {
                    sqlStatement.s(7, localEventTime);
                }
                sqlStatement.a0(8, beaconLostEntity.triggerId);
                return;
            }
            case 5: {
                AppStateEntity appStateEntity = (AppStateEntity) obj;
                sqlStatement.a0(1, appStateEntity.appStateId);
                sqlStatement.a0(2, appStateEntity.correspondingTriggerId);
                dao.permissionConverter.getClass();
                Enum locationPermission = appStateEntity.locationPermission;
                pd.c_2.m(locationPermission, "locationPermission");
                String permissionValue = locationPermission.toString();
                if (permissionValue == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, permissionValue);
                }
                sqlStatement.a0(4, appStateEntity.batteryLevel);
                dao.instantConverter.getClass();
                Long lastRuleUpdate = TypeConverters.toEpochMillis(appStateEntity.lastRuleUpdate);
                if (lastRuleUpdate == null) {
                    sqlStatement.C(5);
                } else {
                    sqlStatement.a0(5, lastRuleUpdate);
                }
                dao.viewStateConverter.getClass();
                Enum viewState = appStateEntity.viewState;
                pd.c_2.m(viewState, "viewState");
                String viewStateValue = viewState.toString();
                if (viewStateValue == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.s(6, viewStateValue);
                }
                // The boolean is stored as the number 1 for true and 0 for false.
                sqlStatement.a0(7, appStateEntity.foregroundServiceEnabled ? 1L : 0L);
                return;
            }
            case 6: {
                DeviceInfoEntity deviceInfoEntity = (DeviceInfoEntity) obj;
                sqlStatement.a0(1, deviceInfoEntity.deviceInfoId);
                sqlStatement.a0(2, deviceInfoEntity.correspondingNotificationId);
                String os = deviceInfoEntity.os;
                if (os == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, os);
                }
                String osVersion = deviceInfoEntity.osVersion;
                if (osVersion == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.s(4, osVersion);
                }
                String deviceType = deviceInfoEntity.deviceType;
                if (deviceType == null) {
                    sqlStatement.C(5);
                } else {
                    sqlStatement.s(5, deviceType);
                }
                return;
            }
            case 7: {
                NotificationTrigger notificationTrigger = (NotificationTrigger) obj;
                // zone_info rows come from NotificationTrigger. zoneId sits in the nullif
                // position, so 0 is stored as NULL.
                sqlStatement.a0(1, notificationTrigger.zoneId);
                sqlStatement.a0(2, notificationTrigger.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.s(3, TypeConverters.uuidToString(notificationTrigger.id));
                String name = notificationTrigger.name;
                if (name == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.s(4, name);
                }
                JsonConverter jsonConverter = dao.jsonConverter;
                jsonConverter.getClass();
                Map map = notificationTrigger.customData;
                pd.c_2.m(map, "metaData");
                String json = ((ki.t_2) jsonConverter.adapter).toJson(map);
                pd.c_2.l(json, "adapter.toJson(metaData)");
                sqlStatement.s(5, json);
                return;
            }
            case 8: {
                FenceEnteredEvent fenceEnteredEvent = (FenceEnteredEvent) obj;
                sqlStatement.a0(1, fenceEnteredEvent.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.s(2, TypeConverters.uuidToString(fenceEnteredEvent.fenceId));
                String fenceName = fenceEnteredEvent.fenceName;
                if (fenceName == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, fenceName);
                }
                dao.instantConverter.getClass();
                Long eventTime = TypeConverters.toEpochMillis(fenceEnteredEvent.eventTime);
                if (eventTime == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.a0(4, eventTime);
                }
                String localEventTime = fenceEnteredEvent.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.C(5);
                } else {
                    sqlStatement.s(5, localEventTime);
                }
                sqlStatement.a0(6, fenceEnteredEvent.triggerId);
                return;
            }
            case 9: {
                NotificationEventEntity notificationEventEntity = (NotificationEventEntity) obj;
                // The notificationId column receives rowId, and nullif turns a rowId of 0 into
                // NULL.
                sqlStatement.a0(1, notificationEventEntity.rowId);
                dao.uuidConverter.getClass();
                sqlStatement.s(2, TypeConverters.uuidToString(notificationEventEntity.triggerChainId));
                dao.notificationTypeConverter.getClass();
                Enum notificationType = notificationEventEntity.notificationType;
                pd.c_2.m(notificationType, "type");
                String typeValue = notificationType.toString();
                if (typeValue == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, typeValue);
                }
                dao.uuidConverter.getClass();
                // installRef and projectId fill positions 4 and 5 as UUID text, with no null
                // branch.
                sqlStatement.s(4, TypeConverters.uuidToString(notificationEventEntity.installRef));
                sqlStatement.s(5, TypeConverters.uuidToString(notificationEventEntity.projectId));
                sqlStatement.a0(6, notificationEventEntity.retryCount);
                dao.instantConverter.getClass();
                Long submissionTime = TypeConverters.toEpochMillis(notificationEventEntity.submissionTime);
                if (submissionTime == null) {
                    sqlStatement.C(7);
                } else {
                    sqlStatement.a0(7, submissionTime);
                }
                return;
            }
            case 10: {
                BeaconDetectedEvent beaconDetectedEvent = (BeaconDetectedEvent) obj;
                sqlStatement.a0(1, beaconDetectedEvent.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.s(2, TypeConverters.uuidToString(beaconDetectedEvent.beaconId));
                String beaconName = beaconDetectedEvent.beaconName;
                if (beaconName == null) {
                    sqlStatement.C(3);
                } else {
                    sqlStatement.s(3, beaconName);
                }
                dao.proximityConverter.getClass();
                Enum proximity = beaconDetectedEvent.proximity;
                pd.c_2.m(proximity, "proximity");
                String proximityValue = proximity.toString();
                if (proximityValue == null) {
                    sqlStatement.C(4);
                } else {
                    sqlStatement.s(4, proximityValue);
                }
                dao.instantConverter.getClass();
                Long eventTime = TypeConverters.toEpochMillis(beaconDetectedEvent.eventTime);
                if (eventTime == null) {
                    sqlStatement.C(5);
                } else {
                    sqlStatement.a0(5, eventTime);
                }
                String localEventTime = beaconDetectedEvent.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.s(6, localEventTime);
                }
                sqlStatement.a0(7, beaconDetectedEvent.triggerId);
                return;
            }
            case 11: {
                LifecycleNotificationEventEntity lifecycleNotificationEventEntity = (LifecycleNotificationEventEntity) obj;
                // Here notificationId is position 1 and lifecycleId is last, at position 7,
                // matching the column list for kind 11.
                sqlStatement.a0(1, lifecycleNotificationEventEntity.notificationId);
                dao.notificationTypeConverter.getClass();
                Enum notificationType = lifecycleNotificationEventEntity.notificationType;
                pd.c_2.m(notificationType, "type");
                String typeValue = notificationType.toString();
                if (typeValue == null) {
                    sqlStatement.C(2);
                } else {
                    sqlStatement.s(2, typeValue);
                }
                dao.uuidConverter.getClass();
                sqlStatement.s(3, TypeConverters.uuidToString(lifecycleNotificationEventEntity.installRef));
                sqlStatement.s(4, TypeConverters.uuidToString(lifecycleNotificationEventEntity.projectId));
                sqlStatement.a0(5, lifecycleNotificationEventEntity.retryCount);
                dao.instantConverter.getClass();
                Long submissionTime = TypeConverters.toEpochMillis(lifecycleNotificationEventEntity.submissionTime);
                if (submissionTime == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.a0(6, submissionTime);
                }
                sqlStatement.s(7, TypeConverters.uuidToString(lifecycleNotificationEventEntity.lifecycleId));
                return;
            }
            default: {
                // Any kind not handled above lands here, so obj must then be a
                // LocationDetailsEntity.
                LocationDetailsEntity locationDetailsEntity = (LocationDetailsEntity) obj;
                sqlStatement.a0(1, locationDetailsEntity.rowId);
                sqlStatement.a0(2, locationDetailsEntity.correspondingTriggerId);
                sqlStatement.F(3, locationDetailsEntity.longitude);
                sqlStatement.F(4, locationDetailsEntity.latitude);
                sqlStatement.F(5, locationDetailsEntity.horizontalAccuracy);
                dao.instantConverter.getClass();
                Long time = TypeConverters.toEpochMillis(locationDetailsEntity.time);
                if (time == null) {
                    sqlStatement.C(6);
                } else {
                    sqlStatement.a0(6, time);
                }
                Double altitude = locationDetailsEntity.altitude;
                if (altitude == null) {
                    sqlStatement.C(7);
                } else {
                    sqlStatement.F(7, altitude);
                }
                // The Float fields are bound through floatValue() once they are known to be
                // non-null. altitude, a Double, is bound directly.
                Float verticalAccuracy = locationDetailsEntity.verticalAccuracy;
                if (verticalAccuracy == null) {
                    sqlStatement.C(8);
                } else {
                    sqlStatement.F(8, verticalAccuracy.floatValue());
                }
                Float bearing = locationDetailsEntity.bearing;
                if (bearing == null) {
                    sqlStatement.C(9);
                } else {
                    sqlStatement.F(9, bearing.floatValue());
                }
                Float speed = locationDetailsEntity.speed;
                if (speed == null) {
                    sqlStatement.C(10);
                } else {
                    sqlStatement.F(10, speed.floatValue());
                }
                return;
            }
        }
    }
}
