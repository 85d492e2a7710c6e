package app.background;

import com.google.android.gms.location.LocationResult;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One batch of fixes from the fused provider (from the listener or from LocationUpdatesReceiver),
 * handed to LocationUpdateProcessor while the requester's mutex is held, so that batches are
 * processed one after the other.
 */
public final class LocationUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationCallbackBase owner;
    public final LocationResult locationResult;
    public int label;

    public LocationUpdateContinuation(LocationCallbackBase owner, LocationResult locationResult, Continuation completion) {
        super(2, completion);
        this.owner = owner;
        this.locationResult = locationResult;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationUpdateContinuation(owner, locationResult, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LocationUpdateContinuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (owner.mutex.lock(null, this) == suspended) {
                    return suspended;
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            return new LocationUpdateProcessor(this, this, owner).invokeSuspend(Unit.INSTANCE);
        } finally {
            owner.mutex.unlock(null);
        }
    }
}
