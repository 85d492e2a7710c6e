/*
 * Carries the paused state of EventDao.savePendingBeacon. invokeSuspend puts the value it is
 * resumed with into result and calls savePendingBeacon again with null and this object. savedDao,
 * savedValue, pendingBeacon and id are set only outside this class.
 */
package app.data;

import app.persistence.SpatialEventEntity;

public final class PendingBeaconContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Object savedValue;
    public SpatialEventEntity pendingBeacon;
    public long id;
    public final EventDao eventDao;

    public PendingBeaconContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return EventDao.savePendingBeacon(this.eventDao, null, this);
    }
}
