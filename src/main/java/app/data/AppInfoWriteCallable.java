/*
 * Wraps a single AppInfoEntity write in a Room transaction behind Callable.call. The mode fixed at
 * construction sends the entity to insertionAdapter3.insert when it is 0 and to statement5.handle
 * otherwise. call returns kotlin.Unit.INSTANCE unless the write throws.
 */
package app.data;

import app.persistence.AppInfoEntity;

import java.util.concurrent.Callable;

/**
 * Mode 0 passes the entity to lifecycleLoader.w, and any other mode passes it to loaderFive.t.
 * Both return kotlin.Unit.INSTANCE.
 */
public final class AppInfoWriteCallable implements Callable {

    public final AppInfoEntity appInfo;
    public final int mode;
    public final NotificationDao_Impl database;

    /**
     * The mode is stored without a range check, so any value other than 0, such as 1 or -3, takes
     * the statement5 path.
     */
    public AppInfoWriteCallable(NotificationDao_Impl notificationDao, AppInfoEntity appInfoEntity, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.appInfo = appInfoEntity;
    }

    /**
     * setTransactionSuccessful runs only after the write returns. If insert or handle throws, the
     * finally still calls endTransaction, which ends the transaction without success, and the
     * exception leaves call.
     */
    public final kotlin.Unit write() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NotificationDao_Impl notificationDao = this.database;
        AppInfoEntity appInfoEntity = this.appInfo;
        switch (this.mode) {
            case 0:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.insertionAdapter3.insert(appInfoEntity);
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
                        notificationDao.statement5.handle(appInfoEntity);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
        }
    }

    /**
     * Both cases just run write and return Unit; the mode changes behaviour only inside write.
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
