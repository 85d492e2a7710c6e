package app.data;

import java.util.concurrent.Callable;

/**
 * One write of an event's row, in a transaction, chosen by kind:
 * 0 inserts a beacon detection, 2 a beacon loss, 4 a fence exit, 5 a fence entry (each returns
 * the new row id); 1 deletes an app state row, 3 inserts a location (both return Unit).
 */
public final class EntityWriteCallable implements Callable<Object> {
    public final int kind;
    public final NotificationDao_Impl dao;
    public final Object entity;

    public EntityWriteCallable(int kind, NotificationDao_Impl dao, Object entity) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public Object call() {
        dao.__db.beginTransaction();
        try {
            Object result = kotlin.Unit.INSTANCE;
            switch (kind) {
                case 0:
                    result = dao.insertionAdapter10.insertAndReturnId(entity);
                    break;
                case 1:
                    dao.statement13.handle(entity);
                    break;
                case 2:
                    result = dao.insertionAdapter4.insertAndReturnId(entity);
                    break;
                case 3:
                    dao.insertionAdapter12.insert(entity);
                    break;
                case 4:
                    result = dao.insertionAdapter0.insertAndReturnId(entity);
                    break;
                default:
                    result = dao.insertionAdapter8.insertAndReturnId(entity);
                    break;
            }
            dao.__db.setTransactionSuccessful();
            return result;
        } finally {
            dao.__db.endTransaction();
        }
    }
}
