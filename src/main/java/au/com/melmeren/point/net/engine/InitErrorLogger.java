/*
 * Coroutine body run when initialization fails. It takes the error's localized message, falling
 * back to toString when that is null, clears the scope held by the owner's session, and writes the
 * message to the debug log.
 */
package au.com.melmeren.point.net.engine;

import android.util.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class InitErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FenceListener owner;
    public final Exception error;

    public InitErrorLogger(FenceListener owner, Exception error, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.error = error;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th = error;
        String message = th.getLocalizedMessage();
        if (message == null) {
            message = th.toString();
        }
        // The owner must be an InitializationHandler. Any other FenceListener throws ClassCastException here.
        InitializationHandler sdkState = (InitializationHandler) owner;
        sdkState.session.scope = null;
        Log.d("landmarks.lod.bluedot", "Bluedot error on initialization: " + message);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each create yields a fresh instance with the same owner and error, bound to the given
        // continuation.
        InitErrorLogger logger = new InitErrorLogger(this.owner, this.error, continuation);
        return logger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body on a new instance rather than on this one, and always returns Unit.
        InitErrorLogger logger = (InitErrorLogger) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        logger.invokeSuspend(unit);
        return unit;
    }
}
