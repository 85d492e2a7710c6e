package app.data;

import app.persistence.NotificationTrigger;

import java.util.concurrent.Callable;

/**
 * The deviceInfo field holds a NotificationTrigger. Mode 0 writes it through eventLoaderX.w, and
 * any other mode through loaderFour.t. Both return lj.n_2.a.
 */
public final class DeviceInfoWriteCallable implements Callable {

    public final NotificationTrigger deviceInfo;
    public final int mode;
    public final NotificationDao database;

    public DeviceInfoWriteCallable(NotificationDao notificationDao, NotificationTrigger notificationTrigger, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.deviceInfo = notificationTrigger;
    }

    public final lj.n_2 write() {
        lj.n_2 unit = lj.n_2.a;
        NotificationDao notificationDao = this.database;
        NotificationTrigger notificationTrigger = this.deviceInfo;
        switch (this.mode) {
            case 0:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.eventLoaderX.w(notificationTrigger);
                        db.p();
                    } finally {
                        // l is in finally, so it runs even if the write throws. p runs only after
                        // a normal return.
                        db.l();
                    }
                    return unit;
                }
            default:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderFour.t(notificationTrigger);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
        }
    }

    @Override
    public final Object call() {
        lj.n_2 unit = lj.n_2.a;
        switch (this.mode) {
            case 0:
                write();
                return unit;
            default:
                write();
                return unit;
        }
    }
}
