/*
 * Performs one NotificationTrigger write inside a Room transaction when call runs. Mode 0 passes
 * the trigger to the DAO's insertionAdapter7.insert and every other mode to statement4.handle,
 * with the transaction opened and closed on the DAO's __db.
 */
package app.data;

import app.persistence.NotificationTrigger;

import java.util.concurrent.Callable;

/**
 * The deviceInfo field holds a NotificationTrigger. Mode 0 writes it through eventLoaderX.w, and
 * any other mode through loaderFour.t. Both return kotlin.Unit.INSTANCE.
 */
public final class DeviceInfoWriteCallable implements Callable {

    public final NotificationTrigger deviceInfo;
    public final int mode;
    public final NotificationDao_Impl database;

    /**
     * The mode is kept as given with no check; only 0 selects the insert.
     */
    public DeviceInfoWriteCallable(NotificationDao_Impl notificationDao, NotificationTrigger notificationTrigger, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.deviceInfo = notificationTrigger;
    }

    /**
     * The write and setTransactionSuccessful both sit in the try, so a throwing insert or handle
     * skips the success mark. endTransaction in the finally then closes the transaction
     * unsuccessfully before the exception propagates. On success, Unit is returned after
     * endTransaction.
     */
    public final kotlin.Unit write() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NotificationDao_Impl notificationDao = this.database;
        NotificationTrigger notificationTrigger = this.deviceInfo;
        switch (this.mode) {
            case 0:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.insertionAdapter7.insert(notificationTrigger);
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
                        notificationDao.statement4.handle(notificationTrigger);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
        }
    }

    /**
     * The branches are identical: call delegates to write and returns kotlin.Unit.INSTANCE for
     * every mode.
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
