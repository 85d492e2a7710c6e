/*
 * One Room insertion adapter class covering thirteen tables, with kind picking the table.
 * createQuery returns the INSERT statement for that kind, and bind fills its numbered parameters
 * from the matching entity object. The same kind must drive both, since each bind branch casts to
 * one entity type and binds positions in the column order of its statement. Converters held by the
 * DAO turn UUIDs, instants, geometry, enums and maps into text or numbers before binding, and
 * nullable fields bind SQL NULL when absent.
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
import app.persistence.LifecycleNotificationEventEntity;
import app.persistence.LocationDetailsEntity;
import app.persistence.NotificationEventEntity;
import app.persistence.NotificationTrigger;
import app.persistence.PendingFenceEntity;
import app.persistence.SpatialEventEntity;
import app.converters.RoomConverters;
import java.util.Map;
import java.util.UUID;

/**
 * Insert statement and column bindings for one stored entity type, chosen by {@code kind}.
 */
public final class EntityInsertAdapter extends androidx.room.EntityInsertionAdapter {
    /**
     * Selects the table. Values 0 to 11 have their own branches, and any other value, negative
     * included, falls to the location branch in both methods.
     */
    public final int kind;
    /**
     * Source of every converter bind uses; its converter fields are dereferenced per row, so a
     * null converter fails the insert with NullPointerException.
     */
    public final NotificationDao_Impl dao;

    /**
     * The database is handed to the Room superclass, which prepares and runs the statement built
     * from createQuery.
     */
    public EntityInsertAdapter(NotificationDao_Impl dao, androidx.room.RoomDatabase database, int func) {
        super(database);
        this.kind = func;
        this.dao = dao;
    }

    /**
     * Each statement uses INSERT OR ABORT. A constraint violation stops that statement, undoes any
     * change it made and raises an error, while earlier work in the same transaction is left as
     * is. The question marks are numbered from 1 in the column order written here, which bind must
     * follow.
     */
    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                // Nine parameters with no nullif, so every value, including any id, is written
                // exactly as bound.
                return "INSERT OR ABORT INTO `event_fence_exited` (`correspondingNotificationId`,`fenceId`,`fenceName`,`distance`,`distanceRequired`,`dwellTime`,`eventTime`,`localEventTime`,`triggerId`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 1:
                // pending_beacon and pending_fence share the same three columns but are separate
                // kinds bound from different entity classes.
                return "INSERT OR ABORT INTO `pending_beacon` (`triggerChainId`,`spatialObject`,`eventId`) VALUES (?,?,?)";
            case 2:
                return "INSERT OR ABORT INTO `pending_fence` (`triggerChainId`,`spatialObject`,`eventId`) VALUES (?,?,?)";
            case 3:
                // nullif(?, 0) on the first column writes NULL when the bound id is 0: appInfoId 0
                // stores NULL, appInfoId 7 stores 7.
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
            default:
                // Ten parameters; the first, locationId, is wrapped in nullif and filled from the
                // entity's rowId field.
                return "INSERT OR ABORT INTO `location` (`locationId`,`correspondingTriggerId`,`longitude`,`latitude`,`horizontalAccuracy`,`time`,`altitude`,`verticalAccuracy`,`bearing`,`speed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Binds one entity to the statement prepared from createQuery, branch by branch in the same
     * order as its columns. A wrong entity class for the kind throws ClassCastException at the
     * cast, before anything is bound.
     */
    @Override
    public final void bind(androidx.sqlite.db.SupportSQLiteStatement sqlStatement, Object obj) {
        // Read once so every branch shares one local reference to the DAO's converters.
        NotificationDao_Impl dao = this.dao;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a FenceExitedEntity; its nine binds fill positions 1 to 9 of
                // event_fence_exited in order.
                FenceExitedEntity fenceExitedEntity = (FenceExitedEntity) obj;
                sqlStatement.bindLong(1, fenceExitedEntity.correspondingNotificationId);
                // getClass() on the converter field only checks that it is non-null, throwing
                // NullPointerException otherwise. The conversion itself is the static
                // RoomConverters.uuidToString.
                dao.uuidConverter.getClass();
                sqlStatement.bindString(2, RoomConverters.uuidToString(fenceExitedEntity.fenceId));
                String fenceName = fenceExitedEntity.fenceName;
                // Nullable text columns take bindNull when the field is null, so the row holds SQL
                // NULL rather than an empty string. The same pattern repeats for every optional
                // field below.
                if (fenceName == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fenceName);
                }
                sqlStatement.bindDouble(4, fenceExitedEntity.distance);
                sqlStatement.bindDouble(5, fenceExitedEntity.distanceRequired);
                sqlStatement.bindLong(6, fenceExitedEntity.dwellTime);
                dao.instantConverter.getClass();
                // instantToLong may hand back null, which is written as NULL in the eventTime
                // column; otherwise its long value is stored.
                Long eventTime = RoomConverters.instantToLong(fenceExitedEntity.eventTime);
                if (eventTime == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, eventTime);
                }
                // localEventTime is already text and is bound as is, with NULL when missing.
                String localEventTime = fenceExitedEntity.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, localEventTime);
                }
                // triggerId is the last of nine parameters; its position must stay 9 to line up
                // with the column list.
                sqlStatement.bindLong(9, fenceExitedEntity.triggerId);
                return;
            }
            case 1: {
                // Kind 1 expects a SpatialEventEntity and writes pending_beacon.
                SpatialEventEntity spatialEventEntity = (SpatialEventEntity) obj;
                UUID triggerChainId = spatialEventEntity.triggerChainId;
                dao.uuidConverter.getClass();
                sqlStatement.bindString(1, RoomConverters.uuidToString(triggerChainId));
                // The geometry is turned into text by the DAO's geometryConverter.fromGeometry,
                // called on the instance, and stored in spatialObject.
                sqlStatement.bindString(2, dao.geometryConverter.fromGeometry(spatialEventEntity.spatialObject));
                sqlStatement.bindLong(3, spatialEventEntity.eventId);
                return;
            }
            case 2: {
                // Kind 2 expects a PendingFenceEntity and binds the same three positions for
                // pending_fence.
                PendingFenceEntity pendingFenceEntity = (PendingFenceEntity) obj;
                UUID triggerChainId = pendingFenceEntity.triggerChainId;
                dao.uuidConverter.getClass();
                sqlStatement.bindString(1, RoomConverters.uuidToString(triggerChainId));
                sqlStatement.bindString(2, dao.geometryConverter.fromGeometry(pendingFenceEntity.spatialObject));
                sqlStatement.bindLong(3, pendingFenceEntity.eventId);
                return;
            }
            case 3: {
                AppInfoEntity appInfoEntity = (AppInfoEntity) obj;
                sqlStatement.bindLong(1, appInfoEntity.appInfoId);
                sqlStatement.bindLong(2, appInfoEntity.correspondingNotificationId);
                String customerApplicationId = appInfoEntity.customerApplicationId;
                if (customerApplicationId == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, customerApplicationId);
                }
                String appBuildVersion = appInfoEntity.appBuildVersion;
                if (appBuildVersion == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, appBuildVersion);
                }
                // The metadata map is serialised to JSON text with the converter's adapter. A null
                // map fails the parameter check and a null JSON result fails the expression check,
                // both by throwing, so customEventMetaData is never bound as NULL.
                RoomConverters jsonConverter = dao.jsonConverter;
                jsonConverter.getClass();
                Map map = appInfoEntity.customEventMetaData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "metaData");
                String json = jsonConverter.adapter.toJson(map);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "adapter.toJson(metaData)");
                sqlStatement.bindString(5, json);
                // The four version fields are independent optional strings, each bound to NULL
                // when missing, at positions 6 to 9.
                String minSdkVersion = appInfoEntity.minSdkVersion;
                if (minSdkVersion == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, minSdkVersion);
                }
                String compileSdkVersion = appInfoEntity.compileSdkVersion;
                if (compileSdkVersion == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, compileSdkVersion);
                }
                String targetSdkVersion = appInfoEntity.targetSdkVersion;
                if (targetSdkVersion == null) {
                    sqlStatement.bindNull(8);
                } else {
                    sqlStatement.bindString(8, targetSdkVersion);
                }
                String sdkVersion = appInfoEntity.sdkVersion;
                if (sdkVersion == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindString(9, sdkVersion);
                }
                return;
            }
            case 4: {
                // Kind 4 expects a BeaconLostEntity for event_beacon_lost, eight positions in the
                // same order as its column list.
                BeaconLostEntity beaconLostEntity = (BeaconLostEntity) obj;
                sqlStatement.bindLong(1, beaconLostEntity.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.bindString(2, RoomConverters.uuidToString(beaconLostEntity.beaconId));
                String beaconName = beaconLostEntity.beaconName;
                if (beaconName == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, beaconName);
                }
                dao.proximityConverter.getClass();
                // The enum is stored as its toString() text, so changing that text changes what
                // new rows contain. A null proximity is rejected by the check that follows.
                Enum proximity = beaconLostEntity.proximity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proximity, "proximity");
                String proximityValue = proximity.toString();
                if (proximityValue == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, proximityValue);
                }
                sqlStatement.bindLong(5, beaconLostEntity.dwellTime);
                dao.instantConverter.getClass();
                Long eventTime = RoomConverters.instantToLong(beaconLostEntity.eventTime);
                if (eventTime == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, eventTime);
                }
                String localEventTime = beaconLostEntity.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindString(7, localEventTime);
                }
                sqlStatement.bindLong(8, beaconLostEntity.triggerId);
                return;
            }
            case 5: {
                // Kind 5 expects an AppStateEntity. Positions 3 and 6 hold enum text, 5 holds an
                // optional instant and 7 holds the boolean flag.
                AppStateEntity appStateEntity = (AppStateEntity) obj;
                sqlStatement.bindLong(1, appStateEntity.appStateId);
                sqlStatement.bindLong(2, appStateEntity.correspondingTriggerId);
                dao.permissionConverter.getClass();
                Enum locationPermission = appStateEntity.locationPermission;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(locationPermission, "locationPermission");
                String permissionValue = locationPermission.toString();
                if (permissionValue == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, permissionValue);
                }
                sqlStatement.bindLong(4, appStateEntity.batteryLevel);
                dao.instantConverter.getClass();
                // lastRuleUpdate follows the same null-to-NULL rule as the event times.
                Long lastRuleUpdate = RoomConverters.instantToLong(appStateEntity.lastRuleUpdate);
                if (lastRuleUpdate == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, lastRuleUpdate);
                }
                dao.viewStateConverter.getClass();
                Enum viewState = appStateEntity.viewState;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewState, "viewState");
                String viewStateValue = viewState.toString();
                if (viewStateValue == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, viewStateValue);
                }
                // SQLite has no boolean type, so the flag is stored as integer 1 for true and 0
                // for false.
                sqlStatement.bindLong(7, appStateEntity.foregroundServiceEnabled ? 1L : 0L);
                return;
            }
            case 6: {
                DeviceInfoEntity deviceInfoEntity = (DeviceInfoEntity) obj;
                // Kind 6 binds a DeviceInfoEntity. A deviceInfoId of 0 becomes NULL through
                // nullif, and the three text fields after the notification id are each optional.
                sqlStatement.bindLong(1, deviceInfoEntity.deviceInfoId);
                sqlStatement.bindLong(2, deviceInfoEntity.correspondingNotificationId);
                String os = deviceInfoEntity.os;
                if (os == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, os);
                }
                String osVersion = deviceInfoEntity.osVersion;
                if (osVersion == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, osVersion);
                }
                String deviceType = deviceInfoEntity.deviceType;
                if (deviceType == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, deviceType);
                }
                return;
            }
            case 7: {
                // Kind 7 writes a NotificationTrigger into zone_info, with zoneId in the nullif
                // position and the trigger's own UUID id in the id column.
                NotificationTrigger notificationTrigger = (NotificationTrigger) obj;
                sqlStatement.bindLong(1, notificationTrigger.zoneId);
                sqlStatement.bindLong(2, notificationTrigger.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.bindString(3, RoomConverters.uuidToString(notificationTrigger.id));
                String name = notificationTrigger.name;
                if (name == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, name);
                }
                // customData goes through the same JSON conversion and checks as the app-info
                // metadata, so a null map throws instead of binding NULL.
                RoomConverters jsonConverter = dao.jsonConverter;
                jsonConverter.getClass();
                Map map = notificationTrigger.customData;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "metaData");
                String json = jsonConverter.adapter.toJson(map);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(json, "adapter.toJson(metaData)");
                sqlStatement.bindString(5, json);
                return;
            }
            case 8: {
                // Kind 8 expects a FenceEnteredEvent. It binds like fence-exited but has no
                // distance or dwell fields, so eventTime lands at position 4.
                FenceEnteredEvent fenceEnteredEvent = (FenceEnteredEvent) obj;
                sqlStatement.bindLong(1, fenceEnteredEvent.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.bindString(2, RoomConverters.uuidToString(fenceEnteredEvent.fenceId));
                String fenceName = fenceEnteredEvent.fenceName;
                if (fenceName == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, fenceName);
                }
                dao.instantConverter.getClass();
                Long eventTime = RoomConverters.instantToLong(fenceEnteredEvent.eventTime);
                if (eventTime == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindLong(4, eventTime);
                }
                String localEventTime = fenceEnteredEvent.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindString(5, localEventTime);
                }
                sqlStatement.bindLong(6, fenceEnteredEvent.triggerId);
                return;
            }
            case 9: {
                NotificationEventEntity notificationEventEntity = (NotificationEventEntity) obj;
                // The notificationId column receives notificationId, and nullif turns an id of 0 into
                // NULL.
                sqlStatement.bindLong(1, notificationEventEntity.notificationId);
                // triggerChainId, installRef and projectId are UUIDs stored as text; the one
                // getClass() check before installRef serves both installRef and projectId.
                dao.uuidConverter.getClass();
                sqlStatement.bindString(2, RoomConverters.uuidToString(notificationEventEntity.triggerChainId));
                dao.notificationTypeConverter.getClass();
                // The notification type is stored as its toString() text at position 3; a null
                // type throws at the check.
                Enum notificationType = notificationEventEntity.notificationType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
                String typeValue = notificationType.toString();
                if (typeValue == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, typeValue);
                }
                dao.uuidConverter.getClass();
                sqlStatement.bindString(4, RoomConverters.uuidToString(notificationEventEntity.installRef));
                sqlStatement.bindString(5, RoomConverters.uuidToString(notificationEventEntity.projectId));
                sqlStatement.bindLong(6, notificationEventEntity.retryCount);
                dao.instantConverter.getClass();
                Long submissionTime = RoomConverters.instantToLong(notificationEventEntity.submissionTime);
                if (submissionTime == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindLong(7, submissionTime);
                }
                return;
            }
            case 10: {
                // Kind 10 mirrors the beacon-lost binding without dwellTime, so eventTime,
                // localEventTime and triggerId shift to positions 5, 6 and 7.
                BeaconDetectedEvent beaconDetectedEvent = (BeaconDetectedEvent) obj;
                sqlStatement.bindLong(1, beaconDetectedEvent.correspondingNotificationId);
                dao.uuidConverter.getClass();
                sqlStatement.bindString(2, RoomConverters.uuidToString(beaconDetectedEvent.beaconId));
                String beaconName = beaconDetectedEvent.beaconName;
                if (beaconName == null) {
                    sqlStatement.bindNull(3);
                } else {
                    sqlStatement.bindString(3, beaconName);
                }
                dao.proximityConverter.getClass();
                Enum proximity = beaconDetectedEvent.proximity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(proximity, "proximity");
                String proximityValue = proximity.toString();
                if (proximityValue == null) {
                    sqlStatement.bindNull(4);
                } else {
                    sqlStatement.bindString(4, proximityValue);
                }
                dao.instantConverter.getClass();
                Long eventTime = RoomConverters.instantToLong(beaconDetectedEvent.eventTime);
                if (eventTime == null) {
                    sqlStatement.bindNull(5);
                } else {
                    sqlStatement.bindLong(5, eventTime);
                }
                String localEventTime = beaconDetectedEvent.localEventTime;
                if (localEventTime == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindString(6, localEventTime);
                }
                sqlStatement.bindLong(7, beaconDetectedEvent.triggerId);
                return;
            }
            case 11: {
                LifecycleNotificationEventEntity lifecycleNotificationEventEntity = (LifecycleNotificationEventEntity) obj;
                // Kind 11 has no triggerChainId, unlike kind 9, so the type moves to position 2
                // and lifecycleId is appended last at position 7.
                sqlStatement.bindLong(1, lifecycleNotificationEventEntity.notificationId);
                dao.notificationTypeConverter.getClass();
                Enum notificationType = lifecycleNotificationEventEntity.notificationType;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(notificationType, "type");
                String typeValue = notificationType.toString();
                if (typeValue == null) {
                    sqlStatement.bindNull(2);
                } else {
                    sqlStatement.bindString(2, typeValue);
                }
                dao.uuidConverter.getClass();
                sqlStatement.bindString(3, RoomConverters.uuidToString(lifecycleNotificationEventEntity.installRef));
                sqlStatement.bindString(4, RoomConverters.uuidToString(lifecycleNotificationEventEntity.projectId));
                sqlStatement.bindLong(5, lifecycleNotificationEventEntity.retryCount);
                dao.instantConverter.getClass();
                Long submissionTime = RoomConverters.instantToLong(lifecycleNotificationEventEntity.submissionTime);
                if (submissionTime == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, submissionTime);
                }
                // lifecycleId is converted with the same UUID-to-text routine; the uuidConverter
                // check at the installRef step already covered it.
                sqlStatement.bindString(7, RoomConverters.uuidToString(lifecycleNotificationEventEntity.lifecycleId));
                return;
            }
            default: {
                // Reached for every kind outside 0 to 11 and expects a LocationDetailsEntity.
                LocationDetailsEntity locationDetailsEntity = (LocationDetailsEntity) obj;
                // With rowId 0 the column gets NULL; any other rowId is stored unchanged.
                sqlStatement.bindLong(1, locationDetailsEntity.rowId);
                sqlStatement.bindLong(2, locationDetailsEntity.correspondingTriggerId);
                // Longitude is bound before latitude, matching the column order in the statement;
                // swapping these two lines would store the coordinates reversed without any error.
                sqlStatement.bindDouble(3, locationDetailsEntity.longitude);
                sqlStatement.bindDouble(4, locationDetailsEntity.latitude);
                sqlStatement.bindDouble(5, locationDetailsEntity.horizontalAccuracy);
                dao.instantConverter.getClass();
                Long time = RoomConverters.instantToLong(locationDetailsEntity.time);
                // A null time from instantToLong leaves the time column NULL.
                if (time == null) {
                    sqlStatement.bindNull(6);
                } else {
                    sqlStatement.bindLong(6, time);
                }
                // Optional measurements bind NULL when absent, so a missing altitude stays
                // distinct from 0.0.
                Double altitude = locationDetailsEntity.altitude;
                if (altitude == null) {
                    sqlStatement.bindNull(7);
                } else {
                    sqlStatement.bindDouble(7, altitude);
                }
                Float verticalAccuracy = locationDetailsEntity.verticalAccuracy;
                if (verticalAccuracy == null) {
                    sqlStatement.bindNull(8);
                } else {
                    // Float values are widened to double for binding, which is exact but shows
                    // float precision: 0.1f is stored as 0.10000000149011612.
                    sqlStatement.bindDouble(8, verticalAccuracy.floatValue());
                }
                Float bearing = locationDetailsEntity.bearing;
                if (bearing == null) {
                    sqlStatement.bindNull(9);
                } else {
                    sqlStatement.bindDouble(9, bearing.floatValue());
                }
                Float speed = locationDetailsEntity.speed;
                if (speed == null) {
                    sqlStatement.bindNull(10);
                } else {
                    sqlStatement.bindDouble(10, speed.floatValue());
                }
                return;
            }
        }
    }
}
