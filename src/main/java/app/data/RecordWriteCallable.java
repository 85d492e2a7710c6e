package app.data;

import app.persistence.NotificationEventEntity;
import java.util.concurrent.Callable;

/**
 * Runs one write of a NotificationEventEntity chosen by kind: 0 updates, 1 deletes, and any other
 * value inserts.
 */
public final class RecordWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao dao;
    public final NotificationEventEntity entity;

    public RecordWriteCallable(NotificationDao dao, NotificationEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * Through call(), this is reached only for kinds 0 and 1, so the default branch is the delete.
     * l() runs in finally even when the adapter throws. p() is reached only if the adapter returns
     * normally.
     */
    public final lj.n_2 execute() {
        lj.n_2 unit = lj.n_2.a;
        switch (this.kind) {
            case 0: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    this.dao.notificationEventUpdateAdapter.t(this.entity);
                    database.p();
                    return unit;
                } finally {
                    database.l();
                }
            }
            default: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    this.dao.notificationEventDeleteAdapter.t(this.entity);
                    database.p();
                    return unit;
                } finally {
                    database.l();
                }
            }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                execute();
                return lj.n_2.a;
            case 1:
                execute();
                return lj.n_2.a;
            default: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    // This is the one path that returns something other than the unit value: the
                    // id from x, wrapped as a Long.
                    long insertAndReturnId = this.dao.notificationEventInsertAdapter.x(this.entity);
                    database.p();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.l();
                }
            }
        }
    }
}
