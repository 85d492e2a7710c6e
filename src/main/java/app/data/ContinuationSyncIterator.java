/*
 * Holds the state of a suspended EventDao.syncFenceEvents call. invokeSuspend records its resume
 * value in result and calls syncFenceEvents again with null and this object. savedDao, savedValue
 * and both event lists are assigned only outside this class.
 */
package app.data;

import java.util.List;

public final class ContinuationSyncIterator extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Object savedValue;
    public List fenceEnteredEvents;
    public List fenceExitedEvents;
    public final EventDao eventDao;

    public ContinuationSyncIterator(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.syncFenceEvents(null, this);
    }
}
