/*
 * Re-entry object for EventEngine.processEvent: invokeSuspend records the incoming value in
 * result, sets the sign bit of label, and calls processEvent again with null and false arguments
 * and itself as the final argument. input, stage, first, second, client and config are plain
 * public slots this object exposes.
 */
package app.data;

import app.error.Action;
import au.com.melmeren.point.net.engine.ContextHolder;
import au.com.melmeren.point.net.engine.EventEngine;

public final class ProcessContinuation extends rj.c_2 {
    public Object result;
    public int label;
    public Object input;
    public EventStore stage;
    public Object first;
    public Object second;
    public ContextHolder client;
    public Action config;

    protected ProcessContinuation(pj.d_2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return EventEngine.processEvent(null, null, null, null, null, null, false, this);
    }
}
