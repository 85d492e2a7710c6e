/*
 * Suspension frame for AppLocaleSupport.executeRequest: its fields hold values kept across
 * suspension points. invokeSuspend re-enters that function with this frame and null for the other
 * arguments.
 */
package au.com.melmeren.point.net.engine;

import app.background.DispatcherSet;
import coroutines.ContinuationFrame;
import support.AppLocaleSupport;
import refs.RulesUpdateHolder;

public final class RequestContinuation extends ContinuationFrame {
    public Object request;
    public DispatcherSet session;
    public RulesUpdateHolder first;
    public RulesUpdateHolder second;
    public Object stateHolder;

    public Object result;
    /**
     * State-machine position; invokeSuspend sets the sign bit on top of it.
     */
    public int label;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Only the frame is meaningful on re-entry; the other arguments are passed as null.
        return AppLocaleSupport.executeRequest(null, null, null, null, null, this);
    }

    protected RequestContinuation() {
        super(null);
    }
}
