package au.com.melmeren.point.data;

import androidx.room.RoomDatabase;

import util.SdkHelper;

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

}
