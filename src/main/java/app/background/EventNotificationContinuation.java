/*
 * Keeps the suspended state of NotificationTasks.sendNotification, with its listener, session,
 * store, timestamp, current and previous notifications and payload saved across suspension. On
 * resume it calls sendNotification again with itself as the continuation.
 */
package app.background;

import app.data.EventStore;

import async.NotificationTasks;

import au.com.melmeren.point.model.EventNotification;
import au.com.melmeren.point.net.engine.RegionListener;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import notifications.NotificationSession;

public final class EventNotificationContinuation extends ContinuationImpl {
    public RegionListener client;
    public NotificationSession session;
    public EventStore store;
    public long timestamp;
    public EventNotification notification;
    public EventNotification previousNotification;
    public Object payload;
    public int resultState;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, and the lower bits that select the resume point are
        // kept.
        this.resultState |= Integer.MIN_VALUE;
        return NotificationTasks.sendNotification(null, null, null, this);
    }

    protected EventNotificationContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
