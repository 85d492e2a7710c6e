package app.data;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.converters.RoomConverters;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconDetectedWithRelationships;
import app.persistence.BeaconLostEntity;
import app.persistence.BeaconLostWithRelationships;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceEnteredWithRelationships;
import app.persistence.LifecycleNotificationEventEntity;
import app.persistence.LifecycleNotificationWithRelationships;
import app.persistence.NotificationEventEntity;
import app.persistence.NotificationWithRelationships;
import app.persistence.PendingBeaconWithRelationships;
import app.persistence.PendingFenceEntity;
import app.persistence.PendingFenceWithRelationships;
import app.persistence.SpatialEventEntity;

import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.application.model.geo.Fence;
import au.com.melmeren.application.model.indoor.Beacon;
import au.com.melmeren.point.model.NotificationType;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The DAO's relation queries: runs the query given by EventDao, reads its rows and loads the
 * rows that hang on them through NotificationDao_Impl's relation loaders, in one transaction.
 * kind picks the table and the shape of the result:
 * 0 fence entries, 1 beacon detections, 2 beacon losses (lists, with locations and app state);
 * 3/4/5 pending fences, 6/7/8 pending beacons, 9/11/12 trigger notifications, 10/13/14 lifecycle
 * notifications (a list, then one row or null); 15/16 a bare notification or lifecycle
 * notification row (or null).
 */
public final class QueryCallable implements Callable {
    public final NotificationDao_Impl dao;
    public final RoomSQLiteQuery query;
    public final int kind;

    public QueryCallable(NotificationDao_Impl dao, RoomSQLiteQuery query, int kind) {
        this.dao = dao;
        this.query = query;
        this.kind = kind;
    }

    @Override
    public Object call() {
        dao.__db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(dao.__db, query, true, null);
            try {
                List<Object> rows = readRows(cursor);
                dao.__db.setTransactionSuccessful();
                boolean list = kind <= 3 || kind == 6 || kind == 9 || kind == 10;
                return list ? rows : (rows.isEmpty() ? null : rows.get(0));
            } finally {
                cursor.close();
                query.release();
            }
        } finally {
            dao.__db.endTransaction();
        }
    }

    private List<Object> readRows(Cursor cursor) {
        List<Object> rows = new ArrayList<>();
        if (kind <= 2) {
            // Event rows: their locations and app state are keyed by triggerId.
            LongSparseArray<ArrayList<Object>> locations = new LongSparseArray<>();
            LongSparseArray<Object> appStates = new LongSparseArray<>();
            int triggerId = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            while (cursor.moveToNext()) {
                locations.put(cursor.getLong(triggerId), new ArrayList<>());
                appStates.put(cursor.getLong(triggerId), null);
            }
            cursor.moveToPosition(-1);
            dao.__fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            dao.__fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(triggerId);
                ArrayList<Object> eventLocations = locations.get(key);
                AppStateEntity appState = (AppStateEntity) appStates.get(key);
                if (kind == 0) {
                    rows.add(new FenceEnteredWithRelationships(fenceEntered(cursor), eventLocations, appState));
                } else if (kind == 1) {
                    rows.add(new BeaconDetectedWithRelationships(beaconDetected(cursor), eventLocations, appState));
                } else {
                    rows.add(new BeaconLostWithRelationships(beaconLost(cursor), eventLocations, appState));
                }
            }
            return rows;
        }
        // Parent rows: their children are keyed by the parent's id.
        boolean pending = kind <= 8;
        String idColumn = pending ? "eventId" : "notificationId";
        int id = CursorUtil.getColumnIndexOrThrow(cursor, idColumn);
        List<Object> parents = new ArrayList<>();
        LongSparseArray<Object> zoneInfos = new LongSparseArray<>();
        LongSparseArray<Object> appInfos = new LongSparseArray<>();
        LongSparseArray<Object> deviceInfos = new LongSparseArray<>();
        LongSparseArray<Object> singleEvents = new LongSparseArray<>();
        LongSparseArray<ArrayList<Object>> fenceEntered = new LongSparseArray<>();
        LongSparseArray<ArrayList<Object>> fenceExited = new LongSparseArray<>();
        LongSparseArray<ArrayList<Object>> beaconDetected = new LongSparseArray<>();
        LongSparseArray<ArrayList<Object>> beaconLost = new LongSparseArray<>();
        while (cursor.moveToNext()) {
            long key = cursor.getLong(id);
            zoneInfos.put(key, null);
            appInfos.put(key, null);
            deviceInfos.put(key, null);
            singleEvents.put(key, null);
            fenceEntered.put(key, new ArrayList<>());
            fenceExited.put(key, new ArrayList<>());
            beaconDetected.put(key, new ArrayList<>());
            beaconLost.put(key, new ArrayList<>());
            parents.add(parent(cursor));
        }
        if (kind >= 15 || parents.isEmpty()) {
            return parents;
        }
        boolean lifecycle = kind == 10 || kind == 13 || kind == 14;
        if (!lifecycle) {
            dao.__fetchRelationshipNotificationTriggerAsappDataNotificationTrigger(zoneInfos);
        }
        if (kind <= 5 || kind >= 9) {
            dao.__fetchRelationshipFenceEnteredWithRelationshipsAsappDataFenceEnteredWithRelationships(fenceEntered);
        }
        if (kind >= 6 && kind <= 8) {
            dao.__fetchRelationshipBeaconDetectedWrapperAsappDataBeaconDetectedWrapper(singleEvents);
        }
        if (!pending) {
            dao.__fetchRelationshipAppInfoEntityAsappDataAppInfoEntity(appInfos);
            dao.__fetchRelationshipDeviceInfoEntityAsappDataDeviceInfoEntity(deviceInfos);
        }
        if (lifecycle) {
            dao.__fetchRelationshipLifecycleEventWithRelationshipsAsappDataLifecycleEventWithRelationships(singleEvents);
        } else if (!pending) {
            dao.__fetchRelationshipFenceExitedWithRelationshipsAsappDataFenceExitedWithRelationships(fenceExited);
            dao.__fetchRelationshipBeaconDetectedWrapperListAsappDataBeaconDetectedWrapper(beaconDetected);
            dao.__fetchRelationshipBeaconDwellWithEventsAsappDataBeaconDwellWithEvents(beaconLost);
        }
        for (Object parent : parents) {
            long key;
            if (parent instanceof PendingFenceEntity) {
                key = ((PendingFenceEntity) parent).eventId;
                rows.add(new PendingFenceWithRelationships((PendingFenceEntity) parent,
                        (app.persistence.NotificationTrigger) zoneInfos.get(key), (List) fenceEntered.get(key)));
            } else if (parent instanceof SpatialEventEntity) {
                key = ((SpatialEventEntity) parent).eventId;
                rows.add(new PendingBeaconWithRelationships((SpatialEventEntity) parent,
                        (app.persistence.NotificationTrigger) zoneInfos.get(key),
                        (BeaconDetectedWithRelationships) singleEvents.get(key)));
            } else if (parent instanceof NotificationEventEntity) {
                key = ((NotificationEventEntity) parent).notificationId;
                rows.add(new NotificationWithRelationships((NotificationEventEntity) parent,
                        (app.persistence.NotificationTrigger) zoneInfos.get(key),
                        (app.persistence.AppInfoEntity) appInfos.get(key),
                        (app.persistence.DeviceInfoEntity) deviceInfos.get(key),
                        fenceEntered.get(key), fenceExited.get(key), beaconDetected.get(key), beaconLost.get(key)));
            } else {
                key = ((LifecycleNotificationEventEntity) parent).notificationId;
                rows.add(new LifecycleNotificationWithRelationships((LifecycleNotificationEventEntity) parent,
                        (app.persistence.AppInfoEntity) appInfos.get(key),
                        (app.persistence.DeviceInfoEntity) deviceInfos.get(key),
                        (app.persistence.LifecycleEventWithRelationships) singleEvents.get(key)));
            }
        }
        return rows;
    }

    /** The parent row at the cursor: a pending fence or beacon, or a notification row. */
    private Object parent(Cursor cursor) {
        if (kind <= 5) {
            return new PendingFenceEntity(uuid(cursor, "triggerChainId"),
                    dao.geometryConverter.toGeometry(text(cursor, "spatialObject"), Fence.class), number(cursor, "eventId"));
        }
        if (kind <= 8) {
            return new SpatialEventEntity(uuid(cursor, "triggerChainId"),
                    dao.geometryConverter.toGeometry(text(cursor, "spatialObject"), Beacon.class), number(cursor, "eventId"));
        }
        NotificationType type = NotificationType.valueOf(text(cursor, "notificationType"));
        int retryCount = (int) number(cursor, "retryCount");
        if (kind == 10 || kind == 13 || kind == 14 || kind == 16) {
            LifecycleNotificationEventEntity entity = new LifecycleNotificationEventEntity(retryCount, type,
                    uuid(cursor, "installRef"), uuid(cursor, "projectId"), uuid(cursor, "lifecycleId"), instant(cursor, "submissionTime"));
            entity.notificationId = number(cursor, "notificationId");
            return entity;
        }
        NotificationEventEntity entity = new NotificationEventEntity(retryCount, type, uuid(cursor, "triggerChainId"),
                uuid(cursor, "installRef"), uuid(cursor, "projectId"), instant(cursor, "submissionTime"));
        entity.notificationId = number(cursor, "notificationId");
        return entity;
    }

    private static FenceEnteredEvent fenceEntered(Cursor cursor) {
        return new FenceEnteredEvent(number(cursor, "correspondingNotificationId"), uuid(cursor, "fenceId"),
                text(cursor, "fenceName"), instant(cursor, "eventTime"), text(cursor, "localEventTime"), number(cursor, "triggerId"));
    }

    private static BeaconDetectedEvent beaconDetected(Cursor cursor) {
        return new BeaconDetectedEvent(number(cursor, "correspondingNotificationId"), uuid(cursor, "beaconId"),
                text(cursor, "beaconName"), Proximity.valueOf(text(cursor, "proximity")), instant(cursor, "eventTime"),
                text(cursor, "localEventTime"), number(cursor, "triggerId"));
    }

    private static BeaconLostEntity beaconLost(Cursor cursor) {
        return new BeaconLostEntity(number(cursor, "correspondingNotificationId"), uuid(cursor, "beaconId"),
                text(cursor, "beaconName"), Proximity.valueOf(text(cursor, "proximity")), number(cursor, "dwellTime"),
                instant(cursor, "eventTime"), text(cursor, "localEventTime"), number(cursor, "triggerId"));
    }

    private static String text(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    private static long number(Cursor cursor, String column) {
        return cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, column));
    }

    private static java.util.UUID uuid(Cursor cursor, String column) {
        return RoomConverters.stringToUuid(text(cursor, column));
    }

    private static org.threeten.bp.Instant instant(Cursor cursor, String column) {
        int index = CursorUtil.getColumnIndexOrThrow(cursor, column);
        return RoomConverters.longToInstant(cursor.isNull(index) ? null : cursor.getLong(index));
    }
}
