package locationupdates;

import au.com.melmeren.point.net.engine.FileLog;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.DelayKt;

import scheduling.EngineTimers;

/**
 * Checks whether updates starve or motion stopped (LocationEngine.scheduleStarvationCheck) once the delay has passed.
 */
public final class StarvationCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EngineTimers timers;
    public final long delayMillis;
    public int label;

    public StarvationCheckContinuation(EngineTimers timers, long delayMillis, Continuation completion) {
        super(2, completion);
        this.timers = timers;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new StarvationCheckContinuation(timers, delayMillis, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((StarvationCheckContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (DelayKt.delay(delayMillis, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        FileLog.log(timers.engine.context, "StarvationCheck fired", true);
        timers.engine.checkMotion();
        return Unit.INSTANCE;
    }
}
