/*
 * Holds the state of a suspended sendTriggerEvent call in retry.TriggerEvents. Its fields keep
 * that method's locals across suspension, and resuming stores the result and re-enters the method
 * with this continuation.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import au.com.melmeren.point.model.TriggerEvent;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import support.AppLocaleSupport;

import java.util.UUID;

// Suspension state of AppLocaleSupport.sendTriggerEvent.
public final class TriggerEventContinuation2 extends ContinuationImpl {
    public LocationCallback locationCallback;
    public String sessionKey;
    public Context context;
    public TriggerEvent.Type eventType;
    public EngineContext pendingUploads;
    public UUID requestId;
    public int label;
    public String apiKey;

    protected TriggerEventContinuation2(Continuation<Object> completion) {
        super(completion);
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the top bit of label and leaves the rest, so 1 becomes 0x80000001. The call
        // then receives six null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return retry.TriggerEvents.sendTriggerEvent(null, null, null, null, null, null, this);
    }
}
