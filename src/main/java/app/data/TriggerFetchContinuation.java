/*
 * Resume state for EventDao.processLifecycleNotification. invokeSuspend keeps the incoming value
 * in result and calls processLifecycleNotification with null and this object. savedDao and
 * lifecycleNotification are assigned only by code outside this class.
 */
package app.data;

import app.persistence.LifecycleNotificationWithRelationships;

public final class TriggerFetchContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public LifecycleNotificationWithRelationships lifecycleNotification;
    public final EventDao eventDao;

    public TriggerFetchContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.processLifecycleNotification(null, this);
    }
}
