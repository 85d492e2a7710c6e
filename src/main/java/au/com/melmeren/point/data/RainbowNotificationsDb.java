package au.com.melmeren.point.data;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.sdk.util.SdkHelper;

import app.data.EventDao;

import migrations.VersionMigration;

/**
 * The Room database that persists notification events.
 */
public abstract class RainbowNotificationsDb extends RoomDatabase {


  /**
   * Implemented in RainbowNotificationsDb_Impl, which lazily creates a single DAO per database.
   */
  public abstract EventDao notificationDao();

  public static final SdkHelper converters = new SdkHelper();
  public static final VersionMigration migration = new VersionMigration(1, 2, 7);

  /**
   * Volatile so a published instance becomes visible to all threads.
   */
  public static volatile RainbowNotificationsDb instance;

  /** Lets callers write RainbowNotificationsDb.Companion.getInstance(context), as Kotlin code does. */
  public static final Companion Companion = new Companion();

  public static final class Companion {
    public RainbowNotificationsDb getInstance(Context context) {
      return RainbowNotificationsDb.getInstance(context);
    }
  }

  /** The one database of the process, built on first use by SdkHelper.getRainbowDatabase. */
  public static RainbowNotificationsDb getInstance(Context context) {
    return SdkHelper.Companion.getInstance().getRainbowDatabase(context);
  }

  public EventDao eventDao() {
    return notificationDao();
  }

  /** Empties every table. */
  public void clear() {
    clearAllTables();
  }

}
