package app.data;

import app.persistence.AppInfoEntity;

import java.util.concurrent.Callable;

/**
 * Mode 0 passes the entity to lifecycleLoader.w, and any other mode passes it to loaderFive.t.
 * Both return lj.n_2.a.
 */
public final class AppInfoWriteCallable implements Callable {

    public final AppInfoEntity appInfo;
    public final int mode;
    public final NotificationDao database;

    public AppInfoWriteCallable(NotificationDao notificationDao, AppInfoEntity appInfoEntity, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.appInfo = appInfoEntity;
    }

    public final lj.n_2 write() {
        lj.n_2 unit = lj.n_2.a;
        NotificationDao notificationDao = this.database;
        AppInfoEntity appInfoEntity = this.appInfo;
        switch (this.mode) {
            case 0:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.lifecycleLoader.w(appInfoEntity);
                        db.p();
                    } finally {
                        // l sits in finally so it runs whether or not the write throws. p is
                        // skipped when the write throws.
                        db.l();
                    }
                    return unit;
                }
            default:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderFive.t(appInfoEntity);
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
