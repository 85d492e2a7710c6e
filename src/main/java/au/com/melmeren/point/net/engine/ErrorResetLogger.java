package au.com.melmeren.point.net.engine;

import async.Resumable;
import checks.Preconditions;
import core.VoidResult;
import coroutine.SuspendTask;
import functions.TwoArgFunction;

/**
 * Logs that a reset after an error succeeded, using the context of the owner's EngineManager.
 */
public final class ErrorResetLogger extends SuspendTask implements TwoArgFunction {
    public final LocalDataCleaner owner;

    public ErrorResetLogger(LocalDataCleaner localDataCleaner, Resumable completion) {
        super(2, completion);
        this.owner = localDataCleaner;
    }

    @Override
    public final Resumable create(Object obj, Resumable completion) {
        Preconditions.checkParameterNotNull(completion, "completion");
        return new ErrorResetLogger(this.owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        // Each call creates a new instance bound to the given completion, so no state is kept
        // between calls.
        ErrorResetLogger logger = (ErrorResetLogger) create(obj, (Resumable) completion);
        VoidResult result = VoidResult.INSTANCE;
        logger.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        // manager.value must hold an EngineManager, or the cast fails.
        SdkLog.log(((EngineManager) this.owner.manager.value).context, "Successfully reset due to error", true);
        return VoidResult.INSTANCE;
    }
}
