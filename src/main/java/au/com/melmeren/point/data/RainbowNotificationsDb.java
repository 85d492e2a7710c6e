package au.com.melmeren.point.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import au.com.melmeren.point.net.engine.ClearDbOnUpgradeJob;
import au.com.melmeren.point.net.engine.EngineCoroutineScope;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.data.EventDao;

/**
 * The Room database that persists notification events.
 */
public abstract class RainbowNotificationsDb extends RoomDatabase {


  /**
   * Implemented in RainbowNotificationsDb_Impl, which lazily creates a single DAO per database.
   */
  public abstract EventDao notificationDao();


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

  /**
   * The one database of the process, built on first use. A schema it cannot migrate is rebuilt
   * (the events are a queue of what is still to send). The call that builds it also starts, in the
   * background, the one clearing of the database after an SDK version change.
   */
  public static RainbowNotificationsDb getInstance(Context context) {
    RainbowNotificationsDb db = instance;
    if (db != null) {
      return db;
    }
    synchronized (RainbowNotificationsDb.class) {
      if (instance == null) {
        instance = Room.databaseBuilder(context.getApplicationContext(), RainbowNotificationsDb.class, "rainbow_notifications_db")
            .fallbackToDestructiveMigration()
            .build();
        BuildersKt.launch(new EngineCoroutineScope(0), Dispatchers.getIO(), CoroutineStart.DEFAULT,
            new ClearDbOnUpgradeJob(context, instance, null));
      }
      return instance;
    }
  }

  /** Empties every table of the process's database. */
  public static void clear(Context context) {
    getInstance(context).clearAllTables();
  }

  public EventDao eventDao() {
    return notificationDao();
  }

  /** Empties every table. */
  public void clear() {
    clearAllTables();
  }

}
