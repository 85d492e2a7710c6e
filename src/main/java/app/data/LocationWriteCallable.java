/*
 * Performs one database write for a LifecycleEventEntity when called, inside a Room transaction.
 * Kind 0 inserts it through the adapter held in deletionOrUpdateAdapter and returns the new row id
 * as a Long. Every other kind passes it to statement11 and returns Unit.
 */
package app.data;

import app.persistence.LifecycleEventEntity;
import java.util.concurrent.Callable;

public final class LocationWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao_Impl dao;
    public final LifecycleEventEntity entity;

    public LocationWriteCallable(NotificationDao_Impl dao, LifecycleEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    long insertAndReturnId = this.dao.deletionOrUpdateAdapter.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    // Ends the transaction after the return value is computed; if the insert
                    // threw, setTransactionSuccessful was skipped and the write is rolled back.
                    database.endTransaction();
                }
            }
            default: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    this.dao.statement11.handle(this.entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
