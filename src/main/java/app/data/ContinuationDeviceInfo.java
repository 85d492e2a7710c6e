package app.data;

public final class ContinuationDeviceInfo extends rj.c_2 {

    public Object result;
    public int label;
    public EventDao savedDao;
    public final EventDao eventDao;

    public ContinuationDeviceInfo(EventDao eventDao, pj.d_2 completion) {
        super(completion);
        this.eventDao = eventDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the label so the suspend function resumes from the saved state
        this.label |= Integer.MIN_VALUE;
        // The null argument means syncDeviceInfo resumes from the DAO and label kept here.
        return EventDao.syncDeviceInfo(this.eventDao, null, this);
    }
}
