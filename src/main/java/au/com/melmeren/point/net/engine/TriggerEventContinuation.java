/*
 * Continuation frame for retry.TriggerEvents.processTrigger that holds the trigger type and the
 * last resume value across suspensions.
 */
package au.com.melmeren.point.net.engine;

import au.com.melmeren.point.model.TriggerEvent;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.AppLocaleSupport;

public final class TriggerEventContinuation extends ContinuationImpl {
    public TriggerEvent.Type type;
    public Object result;
    public int label;
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters processTrigger with null arguments; only this frame is passed.
        return retry.TriggerEvents.processTrigger(null, null, this);
    }

    protected TriggerEventContinuation(Continuation<Object> completion) {
        super(completion);
    }
}
