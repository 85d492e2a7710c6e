/*
 * Runs one write of a SpatialEventEntity in a Room transaction when called. Mode 0 inserts the
 * entity with insertionAdapter1 and returns the new row id as a Long, while any other mode passes
 * it to statement1.handle.
 */
package app.data;

import app.persistence.SpatialEventEntity;

import java.util.concurrent.Callable;

/**
 * Mode 0 writes the trigger through beaconDetectedLoader and returns its long result as a Long.
 * Any other mode goes through deviceInfoLoader and returns kotlin.Unit.INSTANCE.
 */
public final class EventTriggerCallable implements Callable {

    public final SpatialEventEntity trigger;
    public final int mode;
    public final NotificationDao_Impl database;

    /**
     * The mode is stored unchecked; 0 is the only value that inserts.
     */
    public EventTriggerCallable(NotificationDao_Impl notificationDao, SpatialEventEntity zoneEventTrigger, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.trigger = zoneEventTrigger;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    NotificationDao_Impl notificationDao = this.database;
                    SpatialEventEntity zoneEventTrigger = this.trigger;
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        // The id is returned from inside the try, but the finally still runs
                        // endTransaction before the Long reaches the caller. So the transaction
                        // has ended by the time the caller sees the id.
                        Long rowId = Long.valueOf(notificationDao.insertionAdapter1.insertAndReturnId(zoneEventTrigger));
                        db.setTransactionSuccessful();
                        return rowId;
                    } finally {
                        db.endTransaction();
                    }
                }
            default:
                {
                    NotificationDao_Impl notificationDao2 = this.database;
                    SpatialEventEntity zoneEventTrigger2 = this.trigger;
                    androidx.room.RoomDatabase db2 = notificationDao2.__db;
                    db2.beginTransaction();
                    try {
                        // If handle throws, setTransactionSuccessful is skipped, endTransaction
                        // ends the transaction unsuccessfully and no value is returned.
                        notificationDao2.statement1.handle(zoneEventTrigger2);
                        db2.setTransactionSuccessful();
                    } finally {
                        db2.endTransaction();
                    }
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
