/*
 * Opens bluedot.db at schema version 5 and creates its four tables when they are missing.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class BlueDotDatabaseHelper extends SQLiteOpenHelper {
   
   public BlueDotDatabaseHelper(Context context) {
      super(context, "bluedot.db", null, 5);
   }
   
   @Override
   public final void onCreate(SQLiteDatabase database) {
      database.execSQL("CREATE TABLE IF NOT EXISTS table_bluedotid(bluedotid TEXT)");
      database.execSQL("CREATE TABLE IF NOT EXISTS table_datalog_cache(ROWID TEXT PRIMARY KEY,datalog TEXT,logtype INT)");
      database.execSQL("CREATE TABLE IF NOT EXISTS table_disabled_zones(zone_id TEXT PRIMARY KEY)");
      database.execSQL("CREATE TABLE IF NOT EXISTS table_mrt_zones(zone_id TEXT PRIMARY KEY, time_crossed INTEGER)");
   }
   
   @Override
   public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      // An upgrade only reruns onCreate. Because of IF NOT EXISTS, existing tables keep their
      // columns and rows, and only absent tables are added.
      onCreate(database);
   }
}
