package app.data;

import app.persistence.DeviceInfoEntity;

import java.util.concurrent.Callable;

/**
 * The location field holds a DeviceInfoEntity. Mode 0 writes it through eventLoaderW.w, and any
 * other mode through loaderSix.t.
 */
public final class LocationWriteCallable2 implements Callable {

    public final DeviceInfoEntity location;
    public final int mode;
    public final NotificationDao database;

    public LocationWriteCallable2(NotificationDao notificationDao, DeviceInfoEntity deviceInfoEntity, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.location = deviceInfoEntity;
    }

    public final lj.n_2 write() {
        lj.n_2 unit = lj.n_2.a;
        NotificationDao notificationDao = this.database;
        DeviceInfoEntity deviceInfoEntity = this.location;
        switch (this.mode) {
            case 0:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.eventLoaderW.w(deviceInfoEntity);
                        db.p();
                    } finally {
                        // l sits in finally, so it runs even when the write throws. In that case p
                        // is skipped.
                        db.l();
                    }
                    return unit;
                }
            default:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderSix.t(deviceInfoEntity);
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
