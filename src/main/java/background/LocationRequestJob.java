package background;

import android.location.Location;

import app.background.LocationUpdateContinuation;
import app.background.LocationUpdateRequester;

import au.com.melmeren.point.net.engine.FileLog;
import au.com.melmeren.point.net.engine.LocationEngine;

import com.google.android.gms.location.LocationResult;

import java.util.Collections;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Run in the requester's scope when a session starts: asks the fused provider for its last known
 * fix and, when there is one, hands it to the engine like any delivered batch (under the
 * requester's mutex), so the engine has a position before the first update arrives.
 */
public final class LocationRequestJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocationUpdateRequester requester;

    public LocationRequestJob(LocationUpdateRequester requester, Continuation completion) {
        super(2, completion);
        this.requester = requester;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LocationRequestJob(requester, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LocationRequestJob) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            requester.client.getLastLocation().addOnSuccessListener(location -> deliver(location));
        } catch (SecurityException e) {
            LocationEngine engine = (LocationEngine) requester.callbacks.target;
            FileLog.log(engine.context, "Last location not read: " + e.getMessage(), true);
        }
        return Unit.INSTANCE;
    }

    private void deliver(Location location) {
        if (location == null || requester.released) {
            return;
        }
        LocationResult batch = LocationResult.create(Collections.singletonList(location));
        BuildersKt.launch(requester, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new LocationUpdateContinuation(requester, batch, null));
    }
}
