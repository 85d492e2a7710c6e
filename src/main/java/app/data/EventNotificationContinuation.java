/*
 * Re-entry object for EventEngine.sendEventNotification: invokeSuspend stores the incoming value
 * in result, sets the sign bit of label, and calls sendEventNotification again with null arguments
 * and itself as the last one.
 */
package app.data;

import au.com.melmeren.point.model.EventNotification;
import au.com.melmeren.point.net.engine.ContextHolder;
import au.com.melmeren.point.net.engine.EventEngine;

public final class EventNotificationContinuation extends rj.c_2 {
    public Object result;
    public int label;
    public EventNotification notification;
    public ContextHolder client;

    protected EventNotificationContinuation(pj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventEngine.sendEventNotification(null, null, null, this);
    }
}
