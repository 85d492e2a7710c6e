package app.data;

import app.persistence.PendingFenceEntity;
import java.util.concurrent.Callable;

/**
 * kind 0 inserts the PendingFenceEntity and returns its id as a Long. Any other kind deletes it
 * and returns the unit value.
 */
public final class BeaconWriteCallable implements Callable {
    public final int kind;
    public final NotificationDao dao;
    public final PendingFenceEntity entity;

    public BeaconWriteCallable(NotificationDao dao, PendingFenceEntity entity, int func) {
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
                    // l() runs in finally whether or not the insert throws. p() is skipped when
                    // the insert throws.
                    long insertAndReturnId = this.dao.pendingFenceInsertAdapter.x(this.entity);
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
                    this.dao.pendingFenceDeleteAdapter.t(this.entity);
                    database.p();
                } finally {
                    database.l();
                }
                return lj.n_2.a;
            }
        }
    }
}
