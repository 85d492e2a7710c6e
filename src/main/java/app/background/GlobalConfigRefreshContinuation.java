package app.background;

import au.com.melmeren.point.background.GlobalConfigRefreshWorker;

import coroutines.ContinuationHandle;
import coroutines.impl.ContinuationBase;

public final class GlobalConfigRefreshContinuation extends ContinuationBase {
    public Object result;
    public int resultState;
    public final GlobalConfigRefreshWorker worker;

    public GlobalConfigRefreshContinuation(GlobalConfigRefreshWorker globalConfigRefreshWorker, ContinuationHandle completion) {
        super(completion);
        this.worker = globalConfigRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The result is stored first so doWork can read it when
        // re-entered with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
