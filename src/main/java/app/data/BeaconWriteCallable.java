/*
 * Performs one database write for a PendingFenceEntity when called, wrapped in a Room transaction.
 * Kind 0 inserts the entity and returns the new row id as a Long. Every other kind hands the
 * entity to statement0 and returns Unit.
 */
package app.data;

import app.persistence.PendingFenceEntity;
import java.util.concurrent.Callable;

public final class BeaconWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao_Impl dao;
    public final PendingFenceEntity entity;

    public BeaconWriteCallable(NotificationDao_Impl dao, PendingFenceEntity entity, int func) {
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
                    long insertAndReturnId = this.dao.insertionAdapter2.insertAndReturnId(this.entity);
                    database.setTransactionSuccessful();
                    // The finally block runs before this value leaves call(), so the transaction
                    // has already ended when the caller sees the id.
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    // Ends the transaction and rolls it back when an exception skipped
                    // setTransactionSuccessful, so a failed insert keeps no partial write.
                    database.endTransaction();
                }
            }
            default: {
                androidx.room.RoomDatabase database = this.dao.__db;
                database.beginTransaction();
                try {
                    this.dao.statement0.handle(this.entity);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
