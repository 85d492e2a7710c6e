/*
 * Defers one of two DAO inserts until invoked. Kind 0 casts the stored argument to an
 * EventNotification and calls EventDao.insertNotification. Any other kind casts it to a
 * PendingEvent and calls EventDao.insertPendingEvent. Both pass along the object that invoke
 * receives and return that call's result.
 */
package app.data;

import au.com.melmeren.point.model.EventNotification;
import au.com.melmeren.point.model.PendingEvent;

public final class EventHandler implements xj.c_2 {
    public final int kind;
    public final NotificationDao dao;
    public final Object argument;

    public EventHandler(NotificationDao dao, Object argument, int i) {
        this.kind = i;
        this.dao = dao;
        this.argument = argument;
    }

    public final Object handle(pj.d_2 continuation) {
        NotificationDao dao = this.dao;
        Object argument = this.argument;
        switch (this.kind) {
            case 0: {
                // The argument must match the kind given at construction; a mismatch throws
                // ClassCastException here.
                EventNotification notification = (EventNotification) argument;
                // getClass() throws NullPointerException if dao is null, before the insert is
                // attempted.
                dao.getClass();
                return EventDao.insertNotification(dao, notification, continuation);
            }
            default: {
                PendingEvent event = (PendingEvent) argument;
                dao.getClass();
                return EventDao.insertPendingEvent(dao, event, continuation);
            }
        }
    }

    @Override
    public final Object invoke(Object continuation) {
        switch (this.kind) {
            case 0:
                return handle((pj.d_2) continuation);
            default:
                return handle((pj.d_2) continuation);
        }
    }
}
