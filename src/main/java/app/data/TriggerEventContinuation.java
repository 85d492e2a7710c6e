/*
 * Holds the state of a suspended EventDao.handleTriggerEvent call. invokeSuspend stores the
 * incoming value in result and calls handleTriggerEvent(0L, null, this). savedDao, triggerEvent
 * and savedValue are written only outside this class.
 */
package app.data;

import au.com.melmeren.point.model.TriggerEvent;

public final class TriggerEventContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public TriggerEvent triggerEvent;
    public Object savedValue;
    public final EventDao eventDao;

    public TriggerEventContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.handleTriggerEvent(0L, null, this);
    }
}
