/*
 * Coroutine body that records a zone against a timeout value held in a shared LongRef. When run,
 * it takes the zone id from the captured SingleRule and passes it with the ref's current value to
 * addMrtZone. The ref is read when the job runs, not when it is built, so any change made to it
 * before then is used.
 */
package au.com.melmeren.point.net.engine;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import ruleset.SingleRule;

public final class StoreStateJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Continuation $nextCompletion;
    public final SingleRule $source;
    public final long $timeoutMillis;
    public final Ref.LongRef $timeoutScope;
    public final ZoneRuleEngine $zoneEngine;

    public StoreStateJob(SingleRule source, Ref.LongRef timeoutScope, Continuation continuation, ZoneRuleEngine zoneEngine, long timeoutMillis, Continuation nextCompletion) {
        super(2, continuation);
        this.$source = source;
        this.$timeoutScope = timeoutScope;
        this.$zoneEngine = zoneEngine;
        this.$timeoutMillis = timeoutMillis;
        this.$nextCompletion = nextCompletion;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        // Copies every captured value, including the timeout and next completion, into a new
        // instance bound to the given completion.
        return new StoreStateJob(this.$source, this.$timeoutScope, completion, this.$zoneEngine, this.$timeoutMillis, this.$nextCompletion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        String ruleId = this.$source.zoneId();
        // Reads element now rather than at construction, so it uses the latest value in the shared
        // ref.
        this.$zoneEngine.addMrtZone(this.$timeoutScope.element, ruleId);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation creates a fresh copy for the given continuation and starts it with Unit
        // as its resume value.
        return ((StoreStateJob) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
