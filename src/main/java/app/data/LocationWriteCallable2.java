/*
 * Writes one DeviceInfoEntity through the DAO in its own Room transaction. Mode 0 inserts it with
 * insertionAdapter6, and any other mode hands it to statement6.handle. call runs write and yields
 * kotlin.Unit.INSTANCE.
 */
package app.data;

import app.persistence.DeviceInfoEntity;

import java.util.concurrent.Callable;

public final class LocationWriteCallable2 implements Callable {

    /**
     * Holds the DeviceInfoEntity passed to the constructor; both modes write this object.
     */
    public final DeviceInfoEntity location;
    public final int mode;
    public final NotificationDao_Impl database;

    public LocationWriteCallable2(NotificationDao_Impl notificationDao, DeviceInfoEntity deviceInfoEntity, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.location = deviceInfoEntity;
    }

    /**
     * Marks the transaction successful only after the write returns. An exception from insert or
     * handle leaves it unmarked when endTransaction runs in the finally, and the exception reaches
     * the caller.
     */
    public final kotlin.Unit write() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NotificationDao_Impl notificationDao = this.database;
        DeviceInfoEntity deviceInfoEntity = this.location;
        switch (this.mode) {
            case 0:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.insertionAdapter6.insert(deviceInfoEntity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            default:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement6.handle(deviceInfoEntity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
        }
    }

    /**
     * Every case calls write and returns Unit, so call adds nothing beyond write.
     */
    @Override
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                write();
                return unit;
            default:
                write();
                return unit;
        }
    }
}
