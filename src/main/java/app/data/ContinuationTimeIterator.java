/*
 * Keeps the state of a suspended EventDao.iterateByTime call. invokeSuspend stores the incoming
 * value in result and re-enters the static iterateByTime with this object. savedDao, iterator and
 * time are set only by code outside this class.
 */
package app.data;

import java.util.Iterator;

public final class ContinuationTimeIterator extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Iterator iterator;
    public long time;
    public final EventDao eventDao;

    public ContinuationTimeIterator(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return EventDao.iterateByTime(this.eventDao, this);
    }
}
