/*
 * Reads notification data back out of the Room database and assembles it into nested relationship
 * objects, next to the insert adapters and statements that the constructor builds.
 * getTriggerNotification hands a one-row select to CoroutinesRoom. Each loader takes a
 * LongSparseArray whose keys are foreign ids, runs one IN query per batch of at most 999 keys, and
 * writes its results back into that same array. Leaf loaders either append to lists (locations) or
 * replace null placeholders with single entities (zone, app info, app state, device info). The
 * event loaders read their rows twice: they gather trigger ids, let the location and app-state
 * loaders fill those, then wrap each event with its trigger's data.
 */
package app.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.persistence.AppInfoEntity;
import app.persistence.AppStateEntity;
import app.persistence.BeaconDetectedEvent;
import app.persistence.BeaconDetectedWithRelationships;
import app.persistence.BeaconLostEntity;
import app.persistence.BeaconLostWithRelationships;
import app.persistence.DeviceInfoEntity;
import app.persistence.FenceEnteredEvent;
import app.persistence.FenceEnteredWithRelationships;
import app.persistence.FenceExitedEntity;
import app.persistence.FenceExitedWithRelationships;
import app.persistence.LifecycleEventEntity;
import app.persistence.LifecycleEventWithRelationships;
import app.persistence.LocationDetailsEntity;
import app.persistence.NotificationTrigger;
import app.persistence.NotificationWithRelationships;

import app.converters.RoomConverters;


import au.com.melmeren.application.model.Proximity;
import au.com.melmeren.point.model.TriggerEvent;
import au.com.melmeren.point.net.engine.AppProcessState;
import au.com.melmeren.point.net.engine.LocationPermission;



import androidx.collection.LongSparseArray;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;



import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

import org.threeten.bp.Instant;

/**
 * Extends EventDao and keeps the database handle, converters, adapters and statements as final
 * fields set once in the constructor. Among these fields the loaders below read only __db and
 * jsonConverter, and they keep no other state between calls, so each call depends only on its
 * argument array and the database contents.
 */
public final class NotificationDao_Impl extends EventDao {
    /**
     * Ten separate RoomConverters instances, each made with the no-argument constructor. Of these,
     * the loaders in this class read jsonConverter. Time, UUID and enum conversions here go
     * through static RoomConverters methods or an enum's valueOf instead.
     */
    public final RoomConverters uuidConverter = new RoomConverters();
    public final RoomConverters dateConverter = new RoomConverters();
    public final RoomConverters instantConverter = new RoomConverters();
    public final RoomConverters proximityConverter = new RoomConverters();
    public final RoomConverters triggerTypeConverter = new RoomConverters();
    public final RoomConverters geometryConverter = new RoomConverters();
    /**
     * The loaders for zone_info and app_info call toStringMap on this instance to turn their
     * stored JSON text columns into a Map on each built entity.
     */
    public final RoomConverters jsonConverter = new RoomConverters();
    public final RoomConverters permissionConverter = new RoomConverters();
    public final RoomConverters viewStateConverter = new RoomConverters();
    public final RoomConverters notificationTypeConverter = new RoomConverters();
    /**
     * Handle that every loader passes to DBUtil.query and that getTriggerNotification passes to
     * CoroutinesRoom.execute, so all reads go through the one database given to the constructor.
     */
    public final RoomDatabase __db;
    /**
     * Insert adapters built in the constructor with integer codes; in each case the number in the
     * field name is the code the adapter was built with, for example insertionAdapter9 is built
     * with 9.
     */
    public final EntityInsertAdapter insertionAdapter9;
    public final EntityInsertAdapter insertionAdapter11;
    public final EntityInsertAdapter insertionAdapter8;
    public final EntityInsertAdapter insertionAdapter10;
    public final EntityInsertAdapter insertionAdapter4;
    /**
     * Built from this DAO and the database alone, with no integer code, unlike the adapters and
     * statements around it.
     */
    public final LifecycleEventInsertStatement deletionOrUpdateAdapter;
    public final EntityInsertAdapter insertionAdapter12;
    public final EntityInsertAdapter insertionAdapter0;
    public final EntityInsertAdapter insertionAdapter2;
    public final EntityInsertAdapter insertionAdapter1;
    public final EntityInsertAdapter insertionAdapter3;
    public final EntityInsertAdapter insertionAdapter5;
    public final EntityInsertAdapter insertionAdapter6;
    public final EntityInsertAdapter insertionAdapter7;
    /**
     * Sixteen statements, statement0 through statement15, each built with the integer code that
     * matches the number in its name.
     */
    public final EventEntityStatement statement0;
    public final EventEntityStatement statement1;
    public final EventEntityStatement statement2;
    public final EventEntityStatement statement3;
    public final EventEntityStatement statement4;
    public final EventEntityStatement statement5;
    public final EventEntityStatement statement6;
    public final EventEntityStatement statement7;
    public final EventEntityStatement statement8;
    public final EventEntityStatement statement9;
    public final EventEntityStatement statement10;
    public final EventEntityStatement statement11;
    public final EventEntityStatement statement12;
    public final EventEntityStatement statement13;
    public final EventEntityStatement statement14;
    public final EventEntityStatement statement15;

    /**
     * Stores the database, then builds thirteen EntityInsertAdapter objects with codes 0 through
     * 12, one LifecycleEventInsertStatement, and sixteen EventEntityStatement objects with codes 0
     * through 15. Each receives this DAO instance and the same database, so one DAO instance owns
     * one full set of them.
     */
    public NotificationDao_Impl(RoomDatabase database) {
        this.__db = database;
        insertionAdapter9 = new EntityInsertAdapter(this, database, 9);
        insertionAdapter11 = new EntityInsertAdapter(this, database, 11);
        insertionAdapter8 = new EntityInsertAdapter(this, database, 8);
        insertionAdapter10 = new EntityInsertAdapter(this, database, 10);
        insertionAdapter4 = new EntityInsertAdapter(this, database, 4);
        deletionOrUpdateAdapter = new LifecycleEventInsertStatement(this, database);
        insertionAdapter12 = new EntityInsertAdapter(this, database, 12);
        insertionAdapter0 = new EntityInsertAdapter(this, database, 0);
        insertionAdapter2 = new EntityInsertAdapter(this, database, 2);
        insertionAdapter1 = new EntityInsertAdapter(this, database, 1);
        insertionAdapter3 = new EntityInsertAdapter(this, database, 3);
        insertionAdapter5 = new EntityInsertAdapter(this, database, 5);
        insertionAdapter6 = new EntityInsertAdapter(this, database, 6);
        insertionAdapter7 = new EntityInsertAdapter(this, database, 7);
        statement0 = new EventEntityStatement(this, database, 0);
        statement1 = new EventEntityStatement(this, database, 1);
        statement2 = new EventEntityStatement(this, database, 2);
        statement3 = new EventEntityStatement(this, database, 3);
        statement4 = new EventEntityStatement(this, database, 4);
        statement5 = new EventEntityStatement(this, database, 5);
        statement6 = new EventEntityStatement(this, database, 6);
        statement7 = new EventEntityStatement(this, database, 7);
        statement8 = new EventEntityStatement(this, database, 8);
        statement9 = new EventEntityStatement(this, database, 9);
        statement10 = new EventEntityStatement(this, database, 10);
        statement11 = new EventEntityStatement(this, database, 11);
        statement12 = new EventEntityStatement(this, database, 12);
        statement13 = new EventEntityStatement(this, database, 13);
        statement14 = new EventEntityStatement(this, database, 14);
        statement15 = new EventEntityStatement(this, database, 15);
    }

    /**
     * Leaf loader for location rows keyed by correspondingTriggerId. The caller maps each trigger
     * id to an ArrayList it already holds, and every matching row is appended to that list as a
     * LocationDetailsEntity, so a trigger can gain several locations or none. This method never
     * writes into the array itself, only into the lists it holds; a trigger with no location row
     * keeps its list empty.
     */
    public final void __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(LongSparseArray map) {
        // Returns at once on an empty array, so no query is ever built with zero placeholders.
        if (map.isEmpty()) {
            return;
        }
        // Large key sets are queried in batches of 999 bound parameters
        if (map.size() > 999) {
            // The batch holds references to the caller's own lists, so rows that the recursive
            // call appends land in the original lists and nothing has to be copied back. For
            // example, 2500 keys run as three recursive calls with 999, 999 and 502 keys; each
            // call has at most 999 keys, so it takes the query path below rather than batching
            // again.
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                long key = map.keyAt(index);
                batch.put(key, (ArrayList) map.valueAt(index));
                index++;
                // The pre-increment counts the key just added; when it reaches 999 the full batch
                // is flushed and a fresh, empty batch is started.
                if (++batchCount == 999) {
                    __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            // Flushes the remainder. With exactly 1998 keys the counter is back at 0 here, so no
            // extra call with an empty batch is made.
            if (batchCount > 0) {
                __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(batch);
            }
            return;
        }
        // appendPlaceholders adds one question mark per key, separated by commas. For 3 keys the
        // query ends in IN (?,?,?) once the closing parenthesis is appended.
        StringBuilder builder = new StringBuilder("SELECT `locationId`,`correspondingTriggerId`,`longitude`,`latitude`,`horizontalAccuracy`,`time`,`altitude`,`verticalAccuracy`,`bearing`,`speed` FROM `location` WHERE `correspondingTriggerId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        // The argument count passed to acquire equals the number of placeholders, because the
        // query has no other parameters.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        // SQLite bind positions start at 1, so argIndex runs from 1 to count while index walks the
        // array keys from 0 to count minus 1, in the array's key order.
        int argIndex = 1;
        for (int index = 0; index < map.size(); index++) {
            query.bindLong(argIndex, map.keyAt(index));
            argIndex++;
        }
        // This cursor is read only once. The event loaders pass true here instead, and they walk
        // their cursors twice.
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            // getColumnIndex gives -1 when the key column is absent from the result. The loader
            // then returns with every list unchanged, and the finally block still closes the
            // cursor.
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingTriggerId");
            if (keyColumn == -1) {
                return;
            }
            // These lookups throw if a column is missing. triggerIdColumn names the same column as
            // keyColumn: keyColumn is used to find the list, triggerIdColumn to fill the entity
            // field.
            int locationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "locationId");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingTriggerId");
            int longitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            int latitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            int horizontalAccuracyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "horizontalAccuracy");
            int timeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "time");
            int altitudeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "altitude");
            int verticalAccuracyColumn = CursorUtil.getColumnIndexOrThrow(cursor, "verticalAccuracy");
            int bearingColumn = CursorUtil.getColumnIndexOrThrow(cursor, "bearing");
            int speedColumn = CursorUtil.getColumnIndexOrThrow(cursor, "speed");
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                // time is declared inside the row loop, so every row starts from null. A null time
                // column passes null to longToInstant rather than the previous row's value.
                Long time = null;
                // The null default means a row whose trigger id is not a key in the array is
                // skipped.
                ArrayList list = (ArrayList) map.get(key, null);
                if (list != null) {
                    long correspondingTriggerId = cursor.getLong(triggerIdColumn);
                    double longitude = cursor.getDouble(longitudeColumn);
                    double latitude = cursor.getDouble(latitudeColumn);
                    float horizontalAccuracy = cursor.getFloat(horizontalAccuracyColumn);
                    if (!cursor.isNull(timeColumn)) {
                        time = cursor.getLong(timeColumn);
                    }
                    Instant instant = RoomConverters.longToInstant(time);
                    // Nullable columns are boxed so that a SQL NULL stays null. Longitude,
                    // latitude and horizontal accuracy are read directly as primitives.
                    Double altitude = cursor.isNull(altitudeColumn) ? null : Double.valueOf(cursor.getDouble(altitudeColumn));
                    Float verticalAccuracy = cursor.isNull(verticalAccuracyColumn) ? null : Float.valueOf(cursor.getFloat(verticalAccuracyColumn));
                    Float bearing = cursor.isNull(bearingColumn) ? null : Float.valueOf(cursor.getFloat(bearingColumn));
                    Float speed = cursor.isNull(speedColumn) ? null : Float.valueOf(cursor.getFloat(speedColumn));
                    LocationDetailsEntity locationDetailsEntity = new LocationDetailsEntity(correspondingTriggerId, longitude, latitude, horizontalAccuracy, instant, altitude, verticalAccuracy, bearing, speed);
                    // The row id is not a constructor argument, so it is set afterwards from the
                    // locationId column.
                    locationDetailsEntity.setRowId(cursor.getLong(locationIdColumn));
                    list.add(locationDetailsEntity);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Single-valued leaf loader for zone_info, keyed by correspondingNotificationId. The caller
     * seeds each notification id with a null value, and each matching row replaces that value with
     * a NotificationTrigger. If several rows share a notification id, the last row read wins; ids
     * with no row keep their null value.
     */
    public final void __fetchRelationshipNotificationTriggerAsappDataNotificationTrigger(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        // customDataJson is declared outside the row loop and cleared after every built trigger.
        // Without that reset, a row with a null customData column would hand toStringMap the
        // previous row's JSON.
        String customDataJson = null;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // The batch gets null values rather than the caller's values, so the recursive
                // call writes its results into the batch and putAll copies them back. Unlike the
                // list loaders, there is no shared object for the recursive call to append to.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipNotificationTriggerAsappDataNotificationTrigger(batch);
                    // putAll copies every batch entry into the caller's array. Keys that found a
                    // row get their entity, and keys without a row are written again with null.
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipNotificationTriggerAsappDataNotificationTrigger(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `zoneId`,`correspondingNotificationId`,`id`,`name`,`customData` FROM `zone_info` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (int index = 0; index < map.size(); index++) {
            query.bindLong(argIndex, map.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int zoneIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "zoneId");
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int customDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customData");
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                // containsKey is used rather than a null check on the value, because every seeded
                // value starts out as null.
                if (map.containsKey(key)) {
                    long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                    String idValue = cursor.isNull(idColumn) ? null : cursor.getString(idColumn);
                    UUID uuid = RoomConverters.stringToUuid(idValue);
                    String name = cursor.isNull(nameColumn) ? null : cursor.getString(nameColumn);
                    if (!cursor.isNull(customDataColumn)) {
                        customDataJson = cursor.getString(customDataColumn);
                    }
                    RoomConverters converter = jsonConverter;
                    // The parsed Map becomes the trigger's customData; what toStringMap returns
                    // for null text is up to RoomConverters.
                    Map customData = converter.toStringMap(customDataJson);
                    NotificationTrigger trigger = new NotificationTrigger(correspondingNotificationId, uuid, name, customData);
                    // The row id is set after construction from the zoneId column.
                    trigger.setRowId(cursor.getLong(zoneIdColumn));
                    // The key already exists, so put replaces its placeholder in place without
                    // growing the array.
                    map.put(key, trigger);
                    customDataJson = null;
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Looks up one notification_event_entity row by notificationId. The query and a fresh
     * CancellationSignal go into a QueryCallable built with code 11, which CoroutinesRoom.execute
     * runs. The true argument asks Room to run the callable inside a transaction, and the Object
     * returned is whatever execute yields for the given continuation.
     */
    @Override
    public final Object getTriggerNotification(long notificationId, kotlin.coroutines.Continuation<? super NotificationWithRelationships> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM notification_event_entity WHERE notificationId = ?", 1);
        // The single placeholder in the query is bound at position 1.
        query.bindLong(1, notificationId);
        // A new signal for each call lets CoroutinesRoom cancel this query when the calling
        // coroutine is cancelled.
        CancellationSignal signal = new CancellationSignal();
        QueryCallable task = new QueryCallable(this, query, 11);
        return CoroutinesRoom.execute(__db, true, signal, task, continuation);
    }

    /**
     * Single-valued leaf loader for app_info, following the same pattern as the zone loader and
     * keyed by correspondingNotificationId. Each match replaces the null placeholder with an
     * AppInfoEntity. The identifier, build and four SDK columns are read as nullable strings, and
     * the customEventMetaData JSON is parsed through jsonConverter.
     */
    public final void __fetchRelationshipAppInfoEntityAsappDataAppInfoEntity(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        // Held across rows and cleared after each built entity, so a null metadata column never
        // reuses another row's JSON.
        String customEventMetaDataJson = null;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Keys go into the batch with null values, and results are copied back with putAll
                // after each recursive call.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipAppInfoEntityAsappDataAppInfoEntity(batch);
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipAppInfoEntityAsappDataAppInfoEntity(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `appInfoId`,`correspondingNotificationId`,`customerApplicationId`,`appBuildVersion`,`customEventMetaData`,`minSdkVersion`,`compileSdkVersion`,`targetSdkVersion`,`sdkVersion` FROM `app_info` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (int index = 0; index < map.size(); index++) {
            query.bindLong(argIndex, map.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int appInfoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appInfoId");
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int customerApplicationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customerApplicationId");
            int appBuildVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appBuildVersion");
            int customEventMetaDataColumn = CursorUtil.getColumnIndexOrThrow(cursor, "customEventMetaData");
            int minSdkVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "minSdkVersion");
            int compileSdkVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "compileSdkVersion");
            int targetSdkVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "targetSdkVersion");
            int sdkVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "sdkVersion");
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                // Only keys seeded by the caller are filled; with the IN filter every returned row
                // should match one of them.
                if (map.containsKey(key)) {
                    long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                    String customerApplicationId = cursor.isNull(customerApplicationIdColumn) ? null : cursor.getString(customerApplicationIdColumn);
                    String appBuildVersion = cursor.isNull(appBuildVersionColumn) ? null : cursor.getString(appBuildVersionColumn);
                    if (!cursor.isNull(customEventMetaDataColumn)) {
                        customEventMetaDataJson = cursor.getString(customEventMetaDataColumn);
                    }
                    RoomConverters converter = jsonConverter;
                    Map customEventMetaData = converter.toStringMap(customEventMetaDataJson);
                    String minSdkVersion = cursor.isNull(minSdkVersionColumn) ? null : cursor.getString(minSdkVersionColumn);
                    String compileSdkVersion = cursor.isNull(compileSdkVersionColumn) ? null : cursor.getString(compileSdkVersionColumn);
                    String targetSdkVersion = cursor.isNull(targetSdkVersionColumn) ? null : cursor.getString(targetSdkVersionColumn);
                    String sdkVersion = cursor.isNull(sdkVersionColumn) ? null : cursor.getString(sdkVersionColumn);
                    AppInfoEntity appInfo = new AppInfoEntity(correspondingNotificationId, customerApplicationId, appBuildVersion, customEventMetaData, minSdkVersion, compileSdkVersion, targetSdkVersion, sdkVersion);
                    // appInfoId is the row id and is not a constructor argument.
                    appInfo.setRowId(cursor.getLong(appInfoIdColumn));
                    // A later row for the same notification id replaces an earlier one, so one
                    // AppInfoEntity per id is kept.
                    map.put(key, appInfo);
                    customEventMetaDataJson = null;
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Single-valued leaf loader for app_state, keyed by correspondingTriggerId. Every event loader
     * below calls it to attach an app state to each trigger. Each match replaces the null
     * placeholder with an AppStateEntity; a trigger with no app_state row keeps null, and the
     * event wrappers then receive that null.
     */
    public final void __fetchRelationshipAppStateEntityAsappDataAppStateEntity(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Keys are batched with null values and results copied back through putAll, as in
                // the other single-valued loaders.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipAppStateEntityAsappDataAppStateEntity(batch);
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipAppStateEntityAsappDataAppStateEntity(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `appStateId`,`correspondingTriggerId`,`locationPermission`,`batteryLevel`,`lastRuleUpdate`,`viewState`,`foregroundServiceEnabled` FROM `app_state` WHERE `correspondingTriggerId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (int index = 0; index < map.size(); index++) {
            query.bindLong(argIndex, map.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingTriggerId");
            if (keyColumn == -1) {
                return;
            }
            int appStateIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "appStateId");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingTriggerId");
            int locationPermissionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "locationPermission");
            int batteryLevelColumn = CursorUtil.getColumnIndexOrThrow(cursor, "batteryLevel");
            int lastRuleUpdateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "lastRuleUpdate");
            int viewStateColumn = CursorUtil.getColumnIndexOrThrow(cursor, "viewState");
            int foregroundServiceEnabledColumn = CursorUtil.getColumnIndexOrThrow(cursor, "foregroundServiceEnabled");
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                if (map.containsKey(key)) {
                    long correspondingTriggerId = cursor.getLong(triggerIdColumn);
                    String permissionValue;
                    if (cursor.isNull(locationPermissionColumn)) {
                        permissionValue = null;
                    } else {
                        permissionValue = cursor.getString(locationPermissionColumn);
                    }
                    // The permission is stored as a constant name and restored with valueOf, so
                    // the stored text has to match a LocationPermission constant exactly,
                    // including case.
                    LocationPermission locationPermission = LocationPermission.valueOf(permissionValue);
                    // batteryLevel is read as a primitive int.
                    int batteryLevel = cursor.getInt(batteryLevelColumn);
                    Long lastRuleUpdateTime = cursor.isNull(lastRuleUpdateColumn) ? null : Long.valueOf(cursor.getLong(lastRuleUpdateColumn));
                    // A null lastRuleUpdate column is passed on as null to longToInstant.
                    Instant lastRuleUpdate = RoomConverters.longToInstant(lastRuleUpdateTime);
                    String viewStateValue;
                    if (cursor.isNull(viewStateColumn)) {
                        viewStateValue = null;
                    } else {
                        viewStateValue = cursor.getString(viewStateColumn);
                    }
                    // The view state is stored as an AppProcessState constant name and restored by
                    // name, in the same way as the permission.
                    AppProcessState viewState = AppProcessState.valueOf(viewStateValue);
                    // SQLite has no boolean type. The flag is stored as an integer and any
                    // non-zero value reads as true, so 1 gives true and 0 gives false.
                    boolean foregroundServiceEnabled = cursor.getInt(foregroundServiceEnabledColumn) != 0;
                    AppStateEntity appState = new AppStateEntity(correspondingTriggerId, locationPermission, batteryLevel, lastRuleUpdate, viewState, foregroundServiceEnabled);
                    // appStateId becomes the row id after construction.
                    appState.setRowId(cursor.getLong(appStateIdColumn));
                    map.put(key, appState);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Single-valued leaf loader for device_info, keyed by correspondingNotificationId. Each match
     * stores a DeviceInfoEntity built from three nullable strings and a row id; notification ids
     * without a row keep their null placeholder.
     */
    public final void __fetchRelationshipDeviceInfoEntityAsappDataDeviceInfoEntity(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        if (map.size() > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Keys are batched with null values, and putAll copies the recursive results back
                // after each flush.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipDeviceInfoEntityAsappDataDeviceInfoEntity(batch);
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipDeviceInfoEntityAsappDataDeviceInfoEntity(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `deviceInfoId`,`correspondingNotificationId`,`os`,`osVersion`,`deviceType` FROM `device_info` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (int index = 0; index < map.size(); index++) {
            query.bindLong(argIndex, map.keyAt(index));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, false);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int deviceInfoIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceInfoId");
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int osColumn = CursorUtil.getColumnIndexOrThrow(cursor, "os");
            int osVersionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "osVersion");
            int deviceTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "deviceType");
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                if (map.containsKey(key)) {
                    long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                    String os = cursor.isNull(osColumn) ? null : cursor.getString(osColumn);
                    String osVersion = cursor.isNull(osVersionColumn) ? null : cursor.getString(osVersionColumn);
                    String deviceType = cursor.isNull(deviceTypeColumn) ? null : cursor.getString(deviceTypeColumn);
                    DeviceInfoEntity deviceInfo = new DeviceInfoEntity(correspondingNotificationId, os, osVersion, deviceType);
                    // deviceInfoId becomes the row id after construction.
                    deviceInfo.setRowId(cursor.getLong(deviceInfoIdColumn));
                    map.put(key, deviceInfo);
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Single-valued event loader for event_beacon_detected. Each seeded notification id ends up
     * with one BeaconDetectedWithRelationships that wraps the event, the location list of its
     * triggerId and that trigger's app state. The loader gathers trigger ids first, fills them
     * through the location and app-state loaders, rewinds the cursor, then builds the wrappers.
     */
    public final void __fetchRelationshipBeaconDetectedWrapperAsappDataBeaconDetectedWrapper(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        // beaconId and event live outside the row loop and are cleared after each wrapper. The
        // event must be cleared because a row whose columns are all null skips the build and has
        // to wrap null, not the previous row's event.
        String beaconId = null;
        BeaconDetectedEvent event = null;
        // Counter for the binding loop below; it starts at 0 so the first key is bound at position
        // 1.
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Seeds the batch with null values; the recursive call fills them and putAll
                // copies them back.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipBeaconDetectedWrapperAsappDataBeaconDetectedWrapper(batch);
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipBeaconDetectedWrapperAsappDataBeaconDetectedWrapper(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `correspondingNotificationId`,`beaconId`,`beaconName`,`proximity`,`eventTime`,`localEventTime`,`triggerId` FROM `event_beacon_detected` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        // True here, where the leaf loaders pass false; this cursor is walked twice, with a rewind
        // between the passes.
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int beaconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
            int beaconNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconName");
            int proximityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "proximity");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            // locations maps each trigger id to a list that the location loader will fill, and
            // appStates maps each trigger id to a null placeholder that the app-state loader will
            // replace.
            LongSparseArray locations = new LongSparseArray();
            LongSparseArray appStates = new LongSparseArray();
            // First pass collects the trigger ids whose relations are loaded before the rows are built
            while (cursor.moveToNext()) {
                long triggerId = cursor.getLong(triggerIdColumn);
                // Only the first row for a given trigger creates its list, so rows that share a
                // triggerId share one list and its locations are queried once. Putting null into
                // appStates again for a repeated id still leaves a single entry.
                if (locations.get(triggerId) == null) {
                    locations.put(triggerId, new ArrayList<>());
                }
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            // moveToPosition(-1) puts the cursor before the first row, so the next moveToNext
            // starts the second pass at row one.
            cursor.moveToPosition(-1);
            // Both loaders must finish before the second pass, because that pass reads what they
            // fill. Each of them batches on its own when more than 999 distinct trigger ids
            // appear.
            __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                if (map.containsKey(key)) {
                    // The event is built when at least one selected column is non-null; only a row
                    // where every column is null leaves it null. A row with just triggerId set
                    // still yields an event, with null in its nullable fields.
                    if (!cursor.isNull(notificationIdColumn) || !cursor.isNull(beaconIdColumn) || !cursor.isNull(beaconNameColumn) || !cursor.isNull(proximityColumn)
                            || (!cursor.isNull(eventTimeColumn) || (!cursor.isNull(localEventTimeColumn) || !cursor.isNull(triggerIdColumn)))) {
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        if (!cursor.isNull(beaconIdColumn)) {
                            beaconId = cursor.getString(beaconIdColumn);
                        }
                        // beaconId is null unless the column was set, since it was cleared after
                        // the previous wrapper.
                        UUID uuid = RoomConverters.stringToUuid(beaconId);
                        String beaconName = cursor.isNull(beaconNameColumn) ? null : cursor.getString(beaconNameColumn);
                        String proximityValue;
                        if (cursor.isNull(proximityColumn)) {
                            proximityValue = null;
                        } else {
                            proximityValue = cursor.getString(proximityColumn);
                        }
                        Proximity proximity = Proximity.valueOf(proximityValue);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        String localEventTime = cursor.isNull(localEventTimeColumn) ? null : cursor.getString(localEventTimeColumn);
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new BeaconDetectedEvent(correspondingNotificationId, uuid, beaconName, proximity, instant, localEventTime, triggerId);
                    }
                    // Looks the list up again by triggerId and falls back to a new empty list, so
                    // the wrapper always receives a list even when the id is missing from
                    // locations.
                    ArrayList locationList = (ArrayList) locations.get(cursor.getLong(triggerIdColumn));
                    if (locationList == null) {
                        locationList = new ArrayList<>();
                    }
                    // This is null when no app_state row matched the trigger.
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    // put overwrites: with two beacon-detected rows for the same notification id,
                    // only the wrapper from the row read later remains.
                    map.put(key, new BeaconDetectedWithRelationships(event, locationList, appState));
                    beaconId = null;
                    event = null;
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List-valued counterpart of the loader above, reading the same table and columns. The caller
     * maps each notification id to its own ArrayList, and every matching row appends a wrapper. A
     * notification with three detections therefore ends up with three wrappers, in cursor order.
     */
    public final void __fetchRelationshipBeaconDetectedWrapperListAsappDataBeaconDetectedWrapper(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                long key = map.keyAt(index);
                // The batch holds the caller's lists, so wrappers appended by the recursive call
                // reach them directly and no putAll is needed.
                batch.put(key, (ArrayList) map.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipBeaconDetectedWrapperListAsappDataBeaconDetectedWrapper(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipBeaconDetectedWrapperListAsappDataBeaconDetectedWrapper(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `correspondingNotificationId`,`beaconId`,`beaconName`,`proximity`,`eventTime`,`localEventTime`,`triggerId` FROM `event_beacon_detected` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int beaconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
            int beaconNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconName");
            int proximityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "proximity");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            LongSparseArray locations = new LongSparseArray();
            LongSparseArray appStates = new LongSparseArray();
            String beaconId;
            BeaconDetectedEvent event;
            // The first pass only collects trigger ids. Before each step it also clears beaconId
            // and event, which are assigned only in the second pass.
            while (true) {
                boolean hasNext = cursor.moveToNext();
                beaconId = null;
                event = null;
                if (!hasNext) {
                    break;
                }
                long triggerId = cursor.getLong(triggerIdColumn);
                if (locations.get(triggerId) == null) {
                    locations.put(triggerId, new ArrayList<>());
                }
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                // map.get returns null for ids that were not seeded, and those rows are skipped.
                ArrayList list = (ArrayList) map.get(cursor.getLong(keyColumn));
                if (list != null) {
                    if (!cursor.isNull(notificationIdColumn) || !cursor.isNull(beaconIdColumn) || !cursor.isNull(beaconNameColumn) || !cursor.isNull(proximityColumn)
                            || (!cursor.isNull(eventTimeColumn) || (!cursor.isNull(localEventTimeColumn) || !cursor.isNull(triggerIdColumn)))) {
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        // beaconId is assigned only for a non-null column; the reset after each
                        // wrapper keeps a null column from inheriting the previous row's id.
                        if (!cursor.isNull(beaconIdColumn)) {
                            beaconId = cursor.getString(beaconIdColumn);
                        }
                        UUID uuid = RoomConverters.stringToUuid(beaconId);
                        String beaconName = cursor.isNull(beaconNameColumn) ? null : cursor.getString(beaconNameColumn);
                        String proximityValue;
                        if (cursor.isNull(proximityColumn)) {
                            proximityValue = null;
                        } else {
                            proximityValue = cursor.getString(proximityColumn);
                        }
                        Proximity proximity = Proximity.valueOf(proximityValue);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        String localEventTime = cursor.isNull(localEventTimeColumn) ? null : cursor.getString(localEventTimeColumn);
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new BeaconDetectedEvent(correspondingNotificationId, uuid, beaconName, proximity, instant, localEventTime, triggerId);
                    }
                    // As in the single-valued loader, a missing location list falls back to a new
                    // empty one.
                    ArrayList locationList = (ArrayList) locations.get(cursor.getLong(triggerIdColumn));
                    if (locationList == null) {
                        locationList = new ArrayList<>();
                    }
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    // Appends rather than replaces, so every beacon-detected row for a
                    // notification is kept.
                    list.add(new BeaconDetectedWithRelationships(event, locationList, appState));
                    beaconId = null;
                    event = null;
                }
            }
            return;
        } finally {
            cursor.close();
        }
    }

    /**
     * List-valued loader for beacon-lost rows, read as BeaconLostEntity. Each event is wrapped
     * with its trigger's locations and app state. The event and the beacon id are declared per row
     * here, so unlike the beacon-detected loaders nothing needs resetting between rows.
     */
    public final void __fetchRelationshipBeaconDwellWithEventsAsappDataBeaconDwellWithEvents(LongSparseArray map) {
        // Returns before any SQL is built when there are no keys.
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                long key = map.keyAt(index);
                // Copies references to the caller's lists into the batch, so recursive results
                // need no copying back.
                batch.put(key, (ArrayList) map.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipBeaconDwellWithEventsAsappDataBeaconDwellWithEvents(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipBeaconDwellWithEventsAsappDataBeaconDwellWithEvents(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `correspondingNotificationId`,`beaconId`,`beaconName`,`proximity`,`dwellTime`,`eventTime`,`localEventTime`,`triggerId` FROM `event_beacon_lost` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        // Passes true because, as in the other event loaders, the cursor is rewound and read a
        // second time.
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int beaconIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconId");
            int beaconNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "beaconName");
            int proximityColumn = CursorUtil.getColumnIndexOrThrow(cursor, "proximity");
            int dwellTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dwellTime");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            LongSparseArray locations = new LongSparseArray();
            LongSparseArray appStates = new LongSparseArray();
            while (cursor.moveToNext()) {
                long triggerId = cursor.getLong(triggerIdColumn);
                // One shared list per distinct trigger id, created only by the first row that
                // carries that id.
                if (locations.get(triggerId) == null) {
                    locations.put(triggerId, new ArrayList<>());
                }
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            // Rewinds before the location and app-state loaders run, so the second pass starts
            // from row one with their results ready.
            cursor.moveToPosition(-1);
            __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(keyColumn));
                if (list != null) {
                    BeaconLostEntity event;
                    // The test is inverted compared with the beacon-detected loaders: the event is
                    // null only when all eight columns, dwellTime included, are null; any other
                    // row builds a BeaconLostEntity.
                    if (cursor.isNull(notificationIdColumn) && cursor.isNull(beaconIdColumn) && cursor.isNull(beaconNameColumn) && cursor.isNull(proximityColumn)
                            && cursor.isNull(dwellTimeColumn) && cursor.isNull(eventTimeColumn) && (cursor.isNull(localEventTimeColumn) && cursor.isNull(triggerIdColumn))) {
                        event = null;
                    } else {
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        String beaconId = cursor.isNull(beaconIdColumn) ? null : cursor.getString(beaconIdColumn);
                        UUID uuid = RoomConverters.stringToUuid(beaconId);
                        String beaconName = cursor.isNull(beaconNameColumn) ? null : cursor.getString(beaconNameColumn);
                        String proximityValue;
                        if (cursor.isNull(proximityColumn)) {
                            proximityValue = null;
                        } else {
                            proximityValue = cursor.getString(proximityColumn);
                        }
                        Proximity proximity = Proximity.valueOf(proximityValue);
                        // dwellTime is read as a primitive long, so the entity has no null form
                        // for it.
                        long dwellTime = cursor.getLong(dwellTimeColumn);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        String localEventTime = cursor.isNull(localEventTimeColumn) ? null : cursor.getString(localEventTimeColumn);
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new BeaconLostEntity(correspondingNotificationId, uuid, beaconName, proximity, dwellTime, instant, localEventTime, triggerId);
                    }
                    ArrayList locationList = (ArrayList) locations.get(cursor.getLong(triggerIdColumn));
                    if (locationList == null) {
                        locationList = new ArrayList<>();
                    }
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    // Each beacon-lost row adds one wrapper to its notification's list, with the
                    // locations and app state of its own trigger.
                    list.add(new BeaconLostWithRelationships(event, locationList, appState));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * List-valued loader for event_fence_entered, keyed by correspondingNotificationId. Each row
     * appends a FenceEnteredWithRelationships that holds the event, its trigger's location list
     * and its trigger's app state. localEventTime and event are held across rows and cleared after
     * each wrapper, the same guard the beacon-detected loaders apply to beaconId.
     */
    public final void __fetchRelationshipFenceEnteredWithRelationshipsAsappDataFenceEnteredWithRelationships(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                long key = map.keyAt(index);
                // The batch shares the caller's lists, so the recursive calls append into them
                // directly.
                batch.put(key, (ArrayList) map.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipFenceEnteredWithRelationshipsAsappDataFenceEnteredWithRelationships(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipFenceEnteredWithRelationshipsAsappDataFenceEnteredWithRelationships(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `correspondingNotificationId`,`fenceId`,`fenceName`,`eventTime`,`localEventTime`,`triggerId` FROM `event_fence_entered` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int fenceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fenceId");
            int fenceNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fenceName");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            LongSparseArray locations = new LongSparseArray();
            LongSparseArray appStates = new LongSparseArray();
            // Declared outside both loops; the first pass clears them on each step, and the second
            // pass assigns and clears them per wrapper.
            String localEventTime;
            FenceEnteredEvent event;
            while (true) {
                boolean hasNext = cursor.moveToNext();
                localEventTime = null;
                event = null;
                if (!hasNext) {
                    break;
                }
                long triggerId = cursor.getLong(triggerIdColumn);
                if (locations.get(triggerId) == null) {
                    locations.put(triggerId, new ArrayList<>());
                }
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(keyColumn));
                if (list != null) {
                    // The event is built when any of the six columns is non-null; it stays null
                    // only for a row where all of them are null.
                    if (!cursor.isNull(notificationIdColumn) || !cursor.isNull(fenceIdColumn) || !cursor.isNull(fenceNameColumn) || !cursor.isNull(eventTimeColumn)
                            || (!cursor.isNull(localEventTimeColumn) || !cursor.isNull(triggerIdColumn))) {
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        String fenceId = cursor.isNull(fenceIdColumn) ? null : cursor.getString(fenceIdColumn);
                        UUID uuid = RoomConverters.stringToUuid(fenceId);
                        String fenceName = cursor.isNull(fenceNameColumn) ? null : cursor.getString(fenceNameColumn);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        // localEventTime is assigned only for a non-null column, so the reset
                        // after each wrapper keeps a null column from picking up an earlier row's
                        // text.
                        if (!cursor.isNull(localEventTimeColumn)) {
                            localEventTime = cursor.getString(localEventTimeColumn);
                        }
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new FenceEnteredEvent(correspondingNotificationId, uuid, fenceName, instant, localEventTime, triggerId);
                    }
                    // Falls back to an empty list when the trigger id has no list, so the wrapper
                    // never receives a null list.
                    ArrayList locationList = (ArrayList) locations.get(cursor.getLong(triggerIdColumn));
                    if (locationList == null) {
                        locationList = new ArrayList<>();
                    }
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    list.add(new FenceEnteredWithRelationships(event, locationList, appState));
                    localEventTime = null;
                    event = null;
                }
            }
            // Returning from inside the try block still runs the finally block, which closes the
            // cursor.
            return;
        } finally {
            cursor.close();
        }
    }

    /**
     * List-valued loader for event_fence_exited, the widest event row in this class. Besides ids,
     * name and times, it reads distance, distanceRequired and dwellTime as primitives. Each row
     * appends a FenceExitedWithRelationships to its notification's list. The event is declared for
     * each row, so nothing carries over from one row to the next.
     */
    public final void __fetchRelationshipFenceExitedWithRelationshipsAsappDataFenceExitedWithRelationships(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                long key = map.keyAt(index);
                // Copies the caller's list references into the batch, so appended wrappers reach
                // the original lists.
                batch.put(key, (ArrayList) map.valueAt(index));
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipFenceExitedWithRelationshipsAsappDataFenceExitedWithRelationships(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipFenceExitedWithRelationshipsAsappDataFenceExitedWithRelationships(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `correspondingNotificationId`,`fenceId`,`fenceName`,`distance`,`distanceRequired`,`dwellTime`,`eventTime`,`localEventTime`,`triggerId` FROM `event_fence_exited` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int fenceIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fenceId");
            int fenceNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "fenceName");
            int distanceColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distance");
            int distanceRequiredColumn = CursorUtil.getColumnIndexOrThrow(cursor, "distanceRequired");
            int dwellTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "dwellTime");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            LongSparseArray locations = new LongSparseArray();
            LongSparseArray appStates = new LongSparseArray();
            // The first pass collects the distinct trigger ids for the two leaf loaders called
            // after the rewind.
            while (cursor.moveToNext()) {
                long triggerId = cursor.getLong(triggerIdColumn);
                if (locations.get(triggerId) == null) {
                    locations.put(triggerId, new ArrayList<>());
                }
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            cursor.moveToPosition(-1);
            __fetchRelationshipLocationDetailsEntityAsappDataLocationDetailsEntity(locations);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                ArrayList list = (ArrayList) map.get(cursor.getLong(keyColumn));
                if (list != null) {
                    FenceExitedEntity event;
                    // The event is null only when all nine columns are null; otherwise a
                    // FenceExitedEntity is built from the row.
                    if (cursor.isNull(notificationIdColumn) && cursor.isNull(fenceIdColumn) && cursor.isNull(fenceNameColumn) && cursor.isNull(distanceColumn)
                            && cursor.isNull(distanceRequiredColumn) && cursor.isNull(dwellTimeColumn)
                            && (cursor.isNull(eventTimeColumn) && (cursor.isNull(localEventTimeColumn) && cursor.isNull(triggerIdColumn)))) {
                        event = null;
                    } else {
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        String fenceId = cursor.isNull(fenceIdColumn) ? null : cursor.getString(fenceIdColumn);
                        UUID uuid = RoomConverters.stringToUuid(fenceId);
                        String fenceName = cursor.isNull(fenceNameColumn) ? null : cursor.getString(fenceNameColumn);
                        // The two distances are doubles and dwellTime is a long, all read as
                        // primitives rather than boxed values.
                        double distance = cursor.getDouble(distanceColumn);
                        double distanceRequired = cursor.getDouble(distanceRequiredColumn);
                        long dwellTime = cursor.getLong(dwellTimeColumn);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        String localEventTime = cursor.isNull(localEventTimeColumn) ? null : cursor.getString(localEventTimeColumn);
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new FenceExitedEntity(correspondingNotificationId, uuid, fenceName, distance, distanceRequired, dwellTime, instant, localEventTime, triggerId);
                    }
                    ArrayList locationList = (ArrayList) locations.get(cursor.getLong(triggerIdColumn));
                    if (locationList == null) {
                        locationList = new ArrayList<>();
                    }
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    // Appends, so a notification with several fence exits keeps one wrapper for
                    // each row.
                    list.add(new FenceExitedWithRelationships(event, locationList, appState));
                }
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Single-valued loader for event_lifecycle. Each seeded notification id gets one
     * LifecycleEventWithRelationships that pairs the event with its trigger's app state. It is the
     * only event loader here that fetches no locations, so its first pass only seeds appStates.
     */
    public final void __fetchRelationshipLifecycleEventWithRelationshipsAsappDataLifecycleEventWithRelationships(LongSparseArray map) {
        if (map.isEmpty()) {
            return;
        }
        int size = map.size();
        int keyIndex = 0;
        if (size > 999) {
            LongSparseArray batch = new LongSparseArray(999);
            int total = map.size();
            int index = 0;
            int batchCount = 0;
            while (index < total) {
                // Keys go into the batch with null values; after each recursive call, putAll
                // copies the filled wrappers back into the caller's array.
                batch.put(map.keyAt(index), null);
                index++;
                if (++batchCount == 999) {
                    __fetchRelationshipLifecycleEventWithRelationshipsAsappDataLifecycleEventWithRelationships(batch);
                    map.putAll(batch);
                    batch = new LongSparseArray(999);
                    batchCount = 0;
                }
            }
            if (batchCount > 0) {
                __fetchRelationshipLifecycleEventWithRelationshipsAsappDataLifecycleEventWithRelationships(batch);
                map.putAll(batch);
            }
            return;
        }
        StringBuilder builder = new StringBuilder("SELECT `eventType`,`correspondingNotificationId`,`eventTime`,`localEventTime`,`triggerId` FROM `event_lifecycle` WHERE `correspondingNotificationId` IN (");
        int count = map.size();
        StringUtil.appendPlaceholders(builder, count);
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(builder.append(")").toString(), count + 0);
        int argIndex = 1;
        for (; keyIndex < map.size(); keyIndex++) {
            query.bindLong(argIndex, map.keyAt(keyIndex));
            argIndex++;
        }
        // True as in the other event loaders, because the cursor is read a second time after the
        // app-state lookup.
        Cursor cursor = DBUtil.query(__db, query, true);
        try {
            int keyColumn = CursorUtil.getColumnIndex(cursor, "correspondingNotificationId");
            if (keyColumn == -1) {
                return;
            }
            int eventTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventType");
            int notificationIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "correspondingNotificationId");
            int eventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "eventTime");
            int localEventTimeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "localEventTime");
            int triggerIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "triggerId");
            LongSparseArray appStates = new LongSparseArray();
            // Collects each row's trigger id as a null-valued key for the app-state loader;
            // repeated ids collapse into one entry.
            while (cursor.moveToNext()) {
                appStates.put(cursor.getLong(triggerIdColumn), null);
            }
            // Rewinds so the second pass begins at the first row after the app states have been
            // loaded.
            cursor.moveToPosition(-1);
            __fetchRelationshipAppStateEntityAsappDataAppStateEntity(appStates);
            while (cursor.moveToNext()) {
                long key = cursor.getLong(keyColumn);
                if (map.containsKey(key)) {
                    LifecycleEventEntity event;
                    // The event is null only when all five columns are null; any non-null column
                    // builds a LifecycleEventEntity.
                    if (cursor.isNull(eventTypeColumn) && cursor.isNull(notificationIdColumn) && cursor.isNull(eventTimeColumn) && cursor.isNull(localEventTimeColumn)
                            && cursor.isNull(triggerIdColumn)) {
                        event = null;
                    } else {
                        String eventTypeValue;
                        if (cursor.isNull(eventTypeColumn)) {
                            eventTypeValue = null;
                        } else {
                            eventTypeValue = cursor.getString(eventTypeColumn);
                        }
                        // The event type is stored as a TriggerEvent.Type constant name and
                        // restored with valueOf, so the text must match a constant exactly.
                        TriggerEvent.Type type = TriggerEvent.Type.valueOf(eventTypeValue);
                        long correspondingNotificationId = cursor.getLong(notificationIdColumn);
                        Long eventTime = cursor.isNull(eventTimeColumn) ? null : Long.valueOf(cursor.getLong(eventTimeColumn));
                        Instant instant = RoomConverters.longToInstant(eventTime);
                        String localEventTime = cursor.isNull(localEventTimeColumn) ? null : cursor.getString(localEventTimeColumn);
                        long triggerId = cursor.getLong(triggerIdColumn);
                        event = new LifecycleEventEntity(type, correspondingNotificationId, instant, localEventTime, triggerId);
                    }
                    // This is null when the trigger has no app_state row.
                    AppStateEntity appState = (AppStateEntity) appStates.get(cursor.getLong(triggerIdColumn));
                    // put overwrites, so for several lifecycle rows with the same notification id,
                    // the last row read is the one kept.
                    map.put(key, new LifecycleEventWithRelationships(event, appState));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
