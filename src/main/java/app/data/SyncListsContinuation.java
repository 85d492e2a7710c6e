/*
 * Suspension state for EventDao.syncLists. invokeSuspend records the resume value in result and
 * re-enters syncLists with null and this object. savedDao, savedValue and the six list fields,
 * from locations to beaconLostEvents, are assigned only by code outside this class.
 */
package app.data;

import java.util.List;

public final class SyncListsContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Object savedValue;
    public List locations;
    public List deviceInfos;
    public List fenceExitedEvents;
    public List fenceEnteredEvents;
    public List beaconDetectedEvents;
    public List beaconLostEvents;
    public final EventDao eventDao;

    public SyncListsContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        return this.eventDao.syncLists(null, this);
    }
}
