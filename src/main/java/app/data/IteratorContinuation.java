/*
 * Resume point for EventDao.handleTriggerEvents. invokeSuspend stores the incoming value in result
 * and calls handleTriggerEvents(0L, null, this). savedDao and iterator are written only outside
 * this class.
 */
package app.data;

import java.util.Iterator;

public final class IteratorContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Iterator iterator;
    public final EventDao eventDao;

    public IteratorContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.handleTriggerEvents(0L, null, this);
    }
}
