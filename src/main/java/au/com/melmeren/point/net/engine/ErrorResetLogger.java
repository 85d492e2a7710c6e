/*
 * create copies the owner into a new instance bound to the given completion, and invoke runs that
 * copy to the end at once and returns Unit. Because each invoke works on a fresh copy, repeated
 * calls log independently of one another.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.Continuation;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Logs that a reset after an error succeeded, using the owner's context.
 */
public final class ErrorResetLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LocalDataCleaner owner;

    public ErrorResetLogger(LocalDataCleaner localDataCleaner, Continuation completion) {
        super(2, completion);
        this.owner = localDataCleaner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Preconditions.checkParameterNotNull(completion, "completion");
        return new ErrorResetLogger(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        ErrorResetLogger logger = (ErrorResetLogger) create(obj, (Continuation) completion);
        Unit result = Unit.INSTANCE;
        logger.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result that is passed in is rethrown before anything is logged.
        kotlin.ResultKt.throwOnFailure(obj);
        FileLog.log(this.owner.getContext(), "Successfully reset due to error", true);
        return Unit.INSTANCE;
    }
}
