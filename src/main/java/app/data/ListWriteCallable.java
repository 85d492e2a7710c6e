package app.data;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The mode picks the loader: 0 loaderSeven, 1 loaderTwelve, 2 loaderTen, 3 loaderNine, 4
 * loaderEight. Mode 5 and any other value, negatives included, use loaderThirteen. The whole list
 * goes through one u call.
 */
public final class ListWriteCallable implements Callable {

    public final List items;
    public final int mode;
    public final NotificationDao database;

    public ListWriteCallable(NotificationDao notificationDao, List list, int i) {
        this.mode = i;
        this.database = notificationDao;
        this.items = list;
    }

    public final lj.n_2 write() {
        lj.n_2 unit = lj.n_2.a;
        NotificationDao notificationDao = this.database;
        List items = this.items;
        switch (this.mode) {
            case 0:
                {
                    g4.b0_2 db = notificationDao.db;
                    // Every branch keeps the same order. c runs first, then the write, then p only
                    // if the write returned, and l in finally whatever happens.
                    db.c();
                    try {
                        notificationDao.loaderSeven.u(items);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
            case 1:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderTwelve.u(items);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
            case 2:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderTen.u(items);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
            case 3:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderNine.u(items);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
            case 4:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderEight.u(items);
                        db.p();
                    } finally {
                        db.l();
                    }
                    return unit;
                }
            default:
                {
                    g4.b0_2 db = notificationDao.db;
                    db.c();
                    try {
                        notificationDao.loaderThirteen.u(items);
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
            case 1:
                write();
                return unit;
            case 2:
                write();
                return unit;
            case 3:
                write();
                return unit;
            case 4:
                write();
                return unit;
            default:
                write();
                return unit;
        }
    }
}
