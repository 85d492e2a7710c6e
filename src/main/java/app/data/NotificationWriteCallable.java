/*
 * Performs one database write for a LifecycleNotificationEventEntity when called, each inside a
 * Room transaction. call() sends kinds 0 and 1 through execute(), where kind 0 passes the entity
 * to statement15 and every other kind to statement2, and both return Unit. Any other kind inserts
 * the entity through insertionAdapter11 and returns the new row id as a Long.
 */
package app.data;

import app.persistence.LifecycleNotificationEventEntity;
import java.util.concurrent.Callable;

public final class NotificationWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao_Impl dao;
    public final LifecycleNotificationEventEntity entity;

    public NotificationWriteCallable(NotificationDao_Impl dao, LifecycleNotificationEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Kind 1 from call() lands in the default branch here, so kind 0 maps to statement15 and kind
     * 1 maps to statement2.
     */
    public final kotlin.Unit execute() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    this.dao.statement15.handle(this.entity);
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
                    this.dao.statement2.handle(this.entity);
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
            // Reached for kind 2 and above and for negative kinds. For example, kind 2 inserts and
            // returns the id, while kind 1 never gets here.
            default: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    long insertAndReturnId = this.dao.insertionAdapter11.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.endTransaction();
                }
            }
        }
    }
}
