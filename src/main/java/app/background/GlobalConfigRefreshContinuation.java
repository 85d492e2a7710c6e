/*
 * Resumes GlobalConfigRefreshWorker.doWork: it stores the value it was resumed with, flags
 * resultState and calls doWork again with itself, so the worker continues where it suspended.
 */
package app.background;

import au.com.melmeren.point.background.GlobalConfigRefreshWorker;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GlobalConfigRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final GlobalConfigRefreshWorker worker;

    public GlobalConfigRefreshContinuation(GlobalConfigRefreshWorker globalConfigRefreshWorker, Continuation completion) {
        super(completion);
        this.worker = globalConfigRefreshWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR keeps the resume-position bits while adding the sign bit.
        this.resultState |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
