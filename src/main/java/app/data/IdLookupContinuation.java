package app.data;

public final class IdLookupContinuation extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public Object savedValue;
    public long id;
    public final EventDao eventDao;

    public IdLookupContinuation(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        // Re-entered with null, so lookupById takes the id and saved value from this object.
        return EventDao.lookupById(this.eventDao, null, this);
    }
}
