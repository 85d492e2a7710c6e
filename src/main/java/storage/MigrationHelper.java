package storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import au.com.melmeren.point.net.engine.ZoneDatabase;

/**
 * Clears tables of the location SDK's own database ("bluedot.db", ZoneDatabase) on a reset,
 * including tables that older SDK versions kept there (the remote config, now a file): a table the
 * database does not hold is skipped.
 */
public final class MigrationHelper {
    public static volatile MigrationHelper instance;

    public final ZoneDatabase zones;

    public MigrationHelper(ZoneDatabase zones) {
        this.zones = zones;
    }

    public static MigrationHelper getInstance(Context context) {
        MigrationHelper helper = instance;
        if (helper == null) {
            synchronized (MigrationHelper.class) {
                helper = instance;
                if (helper == null) {
                    helper = new MigrationHelper(ZoneDatabase.getInstance(context));
                    instance = helper;
                }
            }
        }
        return helper;
    }

    /** Deletes every row of the table; with no open database or no such table nothing happens. */
    public void clearTable(String table) {
        synchronized (zones.lock) {
            SQLiteDatabase db = zones.database;
            if (db == null || !db.isOpen()) {
                return;
            }
            Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{table});
            try {
                if (!cursor.moveToFirst()) {
                    return;
                }
            } finally {
                cursor.close();
            }
            db.delete(table, null, null);
        }
    }
}
