package app.data;

public final class ZoneCheckContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public final EventDao eventDao;

    public ZoneCheckContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        // The null argument means checkZone resumes from the fields kept here, not from a fresh
        // input.
        return EventDao.checkZone(this.eventDao, null, this);
    }
}
