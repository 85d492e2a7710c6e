/*
 * Holds a suspended EventDao.syncSpatialEvent call. invokeSuspend saves the resume value in result
 * and calls syncSpatialEvent again with null and this object. savedDao, spatialEvent,
 * pendingFences and notifications are set only outside this class.
 */
package app.data;

import app.persistence.SpatialEventWithTrigger;

import java.util.List;

public final class UserSyncContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public SpatialEventWithTrigger spatialEvent;
    public List pendingFences;
    public List notifications;
    public final EventDao eventDao;

    public UserSyncContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.syncSpatialEvent(null, this);
    }
}
