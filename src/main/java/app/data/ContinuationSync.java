package app.data;

public final class ContinuationSync extends rj.c_2 {

    public Object result;
    public int label;
    public final EventDao eventDao;

    public ContinuationSync(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        // sync receives only the DAO and this object, so label and result carry its state.
        return EventDao.sync(this.eventDao, this);
    }
}
