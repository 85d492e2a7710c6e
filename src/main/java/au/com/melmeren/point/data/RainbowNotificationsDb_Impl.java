/*
 * Room's concrete implementation of the notifications database. It wipes every table in one
 * transaction, watches the same fourteen tables for changes, builds the SQLite open helper around
 * a shared schema delegate, and creates the event DAO once. The public callbacks and
 * onDatabaseOpened let that delegate reach Room's protected members.
 */
package au.com.melmeren.point.data;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.NotificationDao_Impl;
import app.data.EventDao;

import app.database.migrations.DatabaseSchemaDelegate;

public final class RainbowNotificationsDb_Impl extends RainbowNotificationsDb{

    @Override
    public final void clearAllTables() {
        // Throws when called on the main thread, because the deletes and VACUUM block.
        assertNotMainThread();
        SupportSQLiteDatabase supportSQLiteDatabase = getOpenHelper().getWritableDatabase();
        try {
            // All fourteen deletes commit together or not at all.
            beginTransaction();
            supportSQLiteDatabase.execSQL("DELETE FROM `app_info`");
            supportSQLiteDatabase.execSQL("DELETE FROM `app_state`");
            supportSQLiteDatabase.execSQL("DELETE FROM `event_beacon_detected`");
            supportSQLiteDatabase.execSQL("DELETE FROM `event_beacon_lost`");
            supportSQLiteDatabase.execSQL("DELETE FROM `device_info`");
            supportSQLiteDatabase.execSQL("DELETE FROM `event_fence_entered`");
            supportSQLiteDatabase.execSQL("DELETE FROM `event_fence_exited`");
            supportSQLiteDatabase.execSQL("DELETE FROM `location`");
            supportSQLiteDatabase.execSQL("DELETE FROM `event_lifecycle`");
            supportSQLiteDatabase.execSQL("DELETE FROM `lifecycle_notification_event_entity`");
            supportSQLiteDatabase.execSQL("DELETE FROM `notification_event_entity`");
            supportSQLiteDatabase.execSQL("DELETE FROM `pending_beacon`");
            supportSQLiteDatabase.execSQL("DELETE FROM `pending_fence`");
            supportSQLiteDatabase.execSQL("DELETE FROM `zone_info`");
            setTransactionSuccessful();
        } finally {
            // The transaction ends even if a delete fails. A full WAL checkpoint then flushes the
            // log into the main file.
            endTransaction();
            supportSQLiteDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is skipped while an outer transaction is still open, because SQLite refuses
            // to VACUUM inside a transaction.
            if (!supportSQLiteDatabase.inTransaction()) {
                supportSQLiteDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The table names must match those
        // cleared above so that observers hear about changes to each table.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "app_info", "app_state", "event_beacon_detected", "event_beacon_lost", "device_info", "event_fence_entered", "event_fence_exited", "location", "event_lifecycle", "lifecycle_notification_event_entity", "notification_event_entity", "pending_beacon", "pending_fence", "zone_info");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Room checks the two hash strings against the ones stored in the database file when it
        // opens.
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new DatabaseSchemaDelegate(this, 3, 1), "364ac9440a715dae4c10fbe99accebef", "eb4853e85e112046c2543c5129796fb3");
        Context context = databaseConfiguration.context;
        // The file is not placed in the no-backup directory, and no data loss is allowed on
        // recovery.
        SupportSQLiteOpenHelper.Configuration supportSQLiteOpenHelperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, roomOpenHelper, false, false);
        return databaseConfiguration.sqliteOpenHelperFactory.create(supportSQLiteOpenHelperConfiguration);
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The empty list declares that EventDao needs no type converters.
        hashMap.put(EventDao.class, Collections.emptyList());
        return hashMap;
    }

    public volatile NotificationDao_Impl notificationDao;

    @Override
    public final EventDao notificationDao() {
        // Double-checked locking on a volatile field yields one DAO per database instance.
        if (this.notificationDao != null) {
            return this.notificationDao;
        }
        synchronized (this) {
            if (this.notificationDao == null) {
                this.notificationDao = new NotificationDao_Impl(this);
            }
            EventDao eventDao = this.notificationDao;

            return eventDao;
        }
    }

    /** The callbacks and the open step that the shared DatabaseSchemaDelegate reaches (Room's protected members). */
    public final java.util.List<? extends androidx.room.RoomDatabase.Callback> callbacks() {
        return mCallbacks;
    }

    public final void onDatabaseOpened(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The database must be stored and the invalidation tracker set up here before any query or
        // observer uses them.
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }
}
