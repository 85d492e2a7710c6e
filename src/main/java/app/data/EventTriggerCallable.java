package app.data;

import app.persistence.SpatialEventEntity;

import java.util.concurrent.Callable;

/**
 * Mode 0 writes the trigger through beaconDetectedLoader and returns its long result as a Long.
 * Any other mode goes through deviceInfoLoader and returns lj.n_2.a.
 */
public final class EventTriggerCallable implements Callable {

    public final SpatialEventEntity trigger;
    public final int mode;
    public final NotificationDao database;

    public EventTriggerCallable(NotificationDao notificationDao, SpatialEventEntity zoneEventTrigger, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.trigger = zoneEventTrigger;
    }

    @Override
    public final Object call() {
        switch (this.mode) {
            case 0:
                {
                    NotificationDao notificationDao = this.database;
                    SpatialEventEntity zoneEventTrigger = this.trigger;
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        Long rowId = Long.valueOf(notificationDao.beaconDetectedLoader.x(zoneEventTrigger));
                        db.p();
                        // Returning inside try still runs l in finally. p is reached only when x
                        // returns without throwing.
                        return rowId;
                    } finally {
                        db.l();
                    }
                }
            default:
                {
                    NotificationDao notificationDao2 = this.database;
                    SpatialEventEntity zoneEventTrigger2 = this.trigger;
                    g4.b0_2 db2 = notificationDao2.db;
                    db2.c();
                    try {
                        notificationDao2.deviceInfoLoader.t(zoneEventTrigger2);
                        db2.p();
                    } finally {
                        db2.l();
                    }
                    return lj.n_2.a;
                }
        }
    }
}
