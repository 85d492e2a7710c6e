/*
 * Holds the suspended state of RuleDownloadWorker.doWork. On resume it stores the result, sets the
 * high bit of label and re-enters doWork with itself as the continuation.
 */
package au.com.melmeren.point.net.engine;

public final class RuleDownloadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final RuleDownloadWorker worker;

    public RuleDownloadContinuation(RuleDownloadWorker ruleDownloadWorker, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.worker = ruleDownloadWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
