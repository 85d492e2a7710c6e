/*
 * Resumes EventDao.sendEventNotification. invokeSuspend saves the value it receives in result and
 * calls the static method again with null and this object. The savedDao and notification fields
 * are assigned only from outside this class.
 */
package app.data;

import au.com.melmeren.point.model.EventNotification;

public final class EventNotificationContinuation2 extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public EventNotification notification;
    public final EventDao eventDao;

    public EventNotificationContinuation2(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return EventDao.sendEventNotification(this.eventDao, null, this);
    }
}
