package app.data;

import app.persistence.LifecycleNotificationEventEntity;
import java.util.concurrent.Callable;

/**
 * Runs one write of a LifecycleNotificationEventEntity chosen by kind: 0 updates, 1 deletes, and
 * any other value inserts.
 */
public final class NotificationWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao dao;
    public final LifecycleNotificationEventEntity entity;

    public NotificationWriteCallable(NotificationDao dao, LifecycleNotificationEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    /**
     * call() routes only kinds 0 and 1 here, so the default branch is the delete. l() in finally
     * runs whether or not the adapter throws.
     */
    public final lj.n_2 execute() {
        lj.n_2 unit = lj.n_2.a;
        switch (this.kind) {
            case 0: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    this.dao.lifecycleNotificationUpdateAdapter.t(this.entity);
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
                    this.dao.lifecycleNotificationDeleteAdapter.t(this.entity);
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
                    // The insert path returns the new id as a Long. The update and delete paths
                    // return the unit value.
                    long insertAndReturnId = this.dao.lifecycleNotificationInsertAdapter.x(this.entity);
                    database.p();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.l();
                }
            }
        }
    }
}
