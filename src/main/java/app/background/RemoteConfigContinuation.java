package app.background;

import au.com.melmeren.point.background.RemoteConfigWorker;

import coroutines.ContinuationHandle;
import coroutines.impl.ContinuationBase;

public final class RemoteConfigContinuation extends ContinuationBase {
    public Object result;
    public int resultState;
    public final RemoteConfigWorker worker;

    public RemoteConfigContinuation(RemoteConfigWorker remoteConfigWorker, ContinuationHandle completion) {
        super(completion);
        this.worker = remoteConfigWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption. The result is stored first so doWork reads it on
        // re-entry with this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
