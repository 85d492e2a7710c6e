/*
 * Applies one of the DAO's statements to a whole list in a single Room transaction when called.
 * The mode picks the statement: 0 to 3 use statement7 to statement10, 4 uses statement12, and any
 * other value uses statement13. call runs write and returns kotlin.Unit.INSTANCE.
 */
package app.data;

import java.util.List;
import java.util.concurrent.Callable;

public final class ListWriteCallable implements Callable {

    /**
     * The constructor keeps the caller's list reference, so whatever the list holds when call runs
     * is what goes to handleMultiple.
     */
    public final List items;
    public final int mode;
    public final NotificationDao_Impl database;

    /**
     * Neither the mode nor the list is checked here.
     */
    public ListWriteCallable(NotificationDao_Impl notificationDao, List list, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.items = list;
    }

    /**
     * One transaction covers the whole list. The list goes to a single handleMultiple call, and
     * setTransactionSuccessful follows only if that call returns. If it throws, endTransaction
     * ends the transaction without success, so none of the list's writes are kept, and the
     * exception propagates.
     */
    public final kotlin.Unit write() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        NotificationDao_Impl notificationDao = this.database;
        List items = this.items;
        switch (this.mode) {
            case 0:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement7.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 1:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement8.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 2:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement9.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 3:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement10.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            case 4:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        // Mode 4 skips statement11; no mode in this class reaches it.
                        notificationDao.statement12.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
            // Every mode above 4 and every negative mode lands here; for example, 5, 9 and -1 all
            // use statement13.
            default:
                {
                    androidx.room.RoomDatabase db = notificationDao.__db;
                    db.beginTransaction();
                    try {
                        notificationDao.statement13.handleMultiple(items);
                        db.setTransactionSuccessful();
                    } finally {
                        db.endTransaction();
                    }
                    return unit;
                }
        }
    }

    /**
     * Each case is identical; the choice of statement is made only in write.
     */
    @Override
    public final Object call() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                write();
                return unit;
            case 1:
                write();
                return unit;
            case 2:
                write();
                return unit;
            case 3:
                write();
                return unit;
            case 4:
                write();
                return unit;
            default:
                write();
                return unit;
        }
    }
}
