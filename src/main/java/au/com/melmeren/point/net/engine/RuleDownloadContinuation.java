package au.com.melmeren.point.net.engine;

public final class RuleDownloadContinuation extends rj.c_2 {
    public Object result;
    public int label;
    public final RuleDownloadWorker worker;

    public RuleDownloadContinuation(RuleDownloadWorker ruleDownloadWorker, pj.d_2 continuation) {
        super(continuation);
        this.worker = ruleDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stores the resumed value, sets the sign bit of label, then re-enters doWork with this
        // continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
