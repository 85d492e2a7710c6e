package app.data;

import app.persistence.LifecycleEventEntity;
import java.util.concurrent.Callable;

/**
 * kind 0 inserts the LifecycleEventEntity and returns its id as a Long. Any other kind deletes it
 * and returns the unit value.
 */
public final class LocationWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao dao;
    public final LifecycleEventEntity entity;

    public LocationWriteCallable(NotificationDao dao, LifecycleEventEntity entity, int func) {
        this.kind = func;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    long insertAndReturnId = this.dao.lifecycleEventInsertAdapter.x(this.entity);
                    database.p();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    database.l();
                }
            }
            default: {
                g4.b0_2 database = this.dao.db;
                database.c();
                try {
                    this.dao.lifecycleEventDeleteAdapter.t(this.entity);
                    database.p();
                } finally {
                    database.l();
                }
                // The unit value is returned after finally, so an exception from the delete
                // propagates and nothing is returned.
                return lj.n_2.a;
            }
        }
    }
}
