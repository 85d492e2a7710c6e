/*
 * Wraps one writable SQLite database, opened through the database helper with write-ahead logging,
 * holding MRT zone crossing times, disabled zone ids and the SDK id. If opening fails because the
 * disk is full, a local broadcast carries a DiskFullError and the database stays null. Every
 * method then does nothing or returns an empty collection. getDisabledZones and saveSdkId hold the
 * instance lock, while the two MRT methods do not.
 */
package au.com.melmeren.point.net.engine;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteFullException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.error.DiskFullError;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ZoneDatabase {

    public static ZoneDatabase instance;

    public final SQLiteDatabase database;
    public final Object lock = new Object();

    /**
     * Synchronising on the class builds at most one instance, and the context of the first call is
     * the one kept.
     */
    public static ZoneDatabase getInstance(Context context) {
        synchronized (ZoneDatabase.class) {
            if (instance == null) {
                instance = new ZoneDatabase(context);
            }

            return instance;
        }
    }

    public ZoneDatabase(Context context) {
        SQLiteDatabase db = null;
        try {
            db = new BlueDotDatabaseHelper(context).getWritableDatabase();
            if (db != null) {
                // Write-ahead logging lets reads go on while a write is in progress.
                db.enableWriteAheadLogging();
            }
        } catch (SQLiteFullException exception) {
            DiskFullError diskFullError = new DiskFullError();
            Intent forBroadcast = new Intent("bluedot_point_service_error");
            forBroadcast.putExtra("bluedot_error", diskFullError);
            LocalBroadcastManager.getInstance(context).sendBroadcast(forBroadcast);
        }

        this.database = db;
    }

    public final void saveMrtZone(long timeCrossed, String zoneId) throws MrtStoreException {
        ContentValues values = new ContentValues();
        values.put("zone_id", zoneId);
        values.put("time_crossed", Long.valueOf(timeCrossed));
        SQLiteDatabase database = this.database;
        // replace inserts the row, first deleting any row it conflicts with under the table's
        // constraints, and returns -1 on error, which becomes MrtStoreException; a null or closed
        // database stores nothing and raises no error.
        if (database != null && database.isOpen() && (int) database.replace("table_mrt_zones", null, values) == -1) {
            throw new MrtStoreException();
        }
    }

    public final ArrayList getDisabledZones() {
        synchronized (this.lock) {
            ArrayList zones = new ArrayList<>();
            Cursor cursor = null;
            try {
                SQLiteDatabase database = this.database;
                if (database != null) {
                    cursor = database.rawQuery("SELECT * FROM table_disabled_zones", null);
                    if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                        do {
                            zones.add(cursor.getString(cursor.getColumnIndex("zone_id")));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception exception) {
                // A failed query returns the zones read so far.
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }

            return zones;
        }
    }

    /**
     * Maps each zone id to its crossing time in cursor order; a repeated id keeps its first
     * position but takes the later time, and on error the stack trace is printed and the rows read
     * so far are returned.
     */
    public final LinkedHashMap getMrtZones() {
        LinkedHashMap zones = new LinkedHashMap<>();
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.database;
            if (database != null) {
                cursor = database.rawQuery("SELECT * FROM table_mrt_zones", null);
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    do {
                        zones.put(cursor.getString(cursor.getColumnIndex("zone_id")),
                                cursor.getLong(cursor.getColumnIndex("time_crossed")));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return zones;
    }

    public final void saveSdkId(String sdkId) {
        synchronized (this.lock) {
            ContentValues values = new ContentValues();
            values.put("bluedotid", sdkId);
            try {
                SQLiteDatabase database = this.database;
                if (database != null && database.isOpen()) {
                    // insert reports a failure by returning -1 rather than throwing, and that
                    // result is ignored here.
                    this.database.insert("table_bluedotid", null, values);
                }
            } catch (Exception exception) {
                // Failing to store the id is not fatal.
            }
        }
    }
}
