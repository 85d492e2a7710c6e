/*
 * Performs one database write for a NotificationEventEntity when called, each inside a Room
 * transaction. Through execute(), kind 0 passes the entity to statement14 and kind 1 passes it to
 * statement3, both returning Unit. Any other kind inserts it via insertionAdapter9 and returns the
 * generated row id as a Long.
 */
package app.data;

import app.persistence.NotificationEventEntity;
import java.util.concurrent.Callable;

public final class RecordWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao_Impl dao;
    public final NotificationEventEntity entity;

    public RecordWriteCallable(NotificationDao_Impl dao, NotificationEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Kind 0 runs statement14. The default branch runs statement3 and is the one kind 1 reaches
     * through call(). Both return the shared Unit instance after the transaction ends.
     */
    public final kotlin.Unit execute() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    this.dao.statement14.handle(this.entity);
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
            default: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    this.dao.statement3.handle(this.entity);
                    database.setTransactionSuccessful();
                    return unit;
                } finally {
                    database.endTransaction();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                execute();
                return kotlin.Unit.INSTANCE;
            case 1:
                execute();
                return kotlin.Unit.INSTANCE;
            default: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    long insertAndReturnId = this.dao.insertionAdapter9.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    // endTransaction runs in finally even on this return path; a throwing insert
                    // skips setTransactionSuccessful, so nothing from it is kept.
                    database.endTransaction();
                }
            }
        }
    }
}
