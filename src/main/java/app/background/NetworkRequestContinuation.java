/*
 * Keeps the suspended state of BackgroundTasks.submitNetworkRequest. When resumed, it stores the
 * value, sets the sign bit of resultState and calls submitNetworkRequest again with itself as the
 * continuation.
 */
package app.background;

import au.com.melmeren.point.net.engine.ContextHolder;
import au.com.melmeren.point.net.engine.RegionListener;

import coroutines.impl.ContinuationBase;

import jobs.BackgroundTasks;

public final class NetworkRequestContinuation extends ContinuationBase {
    public ContextHolder callback;
    public app.error.ContextHolder context;
    public RegionListener request;
    public int resultState;
    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return BackgroundTasks.submitNetworkRequest(null, null, null, null, null, this);
    }

    protected NetworkRequestContinuation() {
        super(null);
    }
}
