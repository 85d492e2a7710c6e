/*
 * Resumes RemoteConfigWorker.doWork: the resumed value goes into result, the sign bit of
 * resultState marks a resumption, and doWork is re-entered with this object as its continuation.
 */
package app.background;

import au.com.melmeren.point.background.RemoteConfigWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteConfigContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final RemoteConfigWorker worker;

    public RemoteConfigContinuation(RemoteConfigWorker remoteConfigWorker, Continuation completion) {
        super(completion);
        this.worker = remoteConfigWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
