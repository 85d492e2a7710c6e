/*
 * Shuts down the zone rule engine as an Action. It logs, waits on the engine's init latch for any
 * running operation, and swaps in a fresh latch. It then shuts down the PointLocationEngine for
 * the engine's context. Finally, it launches a coroutine on the default dispatcher that clears
 * engine state with a ServiceShutdownTask built from the caller's callback. The new latch is
 * counted down in a finally block.
 */
package au.com.melmeren.point.net.engine;

import android.content.Context;

import app.error.Action;

import java.util.concurrent.CountDownLatch;

public final class ShutdownTask implements Action {

    public final ControlEngine engine;
    public final Action onShutdown;

    public ShutdownTask(ControlEngine engine, Action onShutdown) {
        this.engine = engine;
        this.onShutdown = onShutdown;
    }

    @Override
    public final void invoke() {
        try {
            ControlEngine parserContext = engine;
            FileLog.log(parserContext.context, "Shutting down EvalEngine", true);
            // The cast requires evalEngine to be a ZoneRuleEngine. Any other type throws
            // ClassCastException, which is rethrown below.
            ZoneRuleEngine zoneRuleEngine = (ZoneRuleEngine) parserContext.evalEngine;
            ServiceShutdownTask shutdownAction = new ServiceShutdownTask(parserContext, onShutdown, 1);
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            // Waits for any running engine operation before taking the lock
            synchronized (zoneRuleEngine.initLatchLock) {
            // Blocks while holding the lock, so other callers synchronizing on it wait until the
            // current latch reaches zero.
            zoneRuleEngine.initLatch.await();
            zoneRuleEngine.initLatch = new CountDownLatch(1);
            }
            try {
                Context context = zoneRuleEngine.context;
                if (context != null) {
                    // The paging engine's state is cleared only when the engine still holds a context.
                    PointLocationEngine.getInstance(context).shutdown();
                }
                // Clearing runs asynchronously, so invoke can return, and the latch can be
                // released, before the state is cleared.
                kotlinx.coroutines.BuildersKt.launch(zoneRuleEngine, dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> new ClearEngineState(zoneRuleEngine, shutdownAction).clear(completion));
            } finally {
                // Counting down in finally releases waiters on the new latch even if the shutdown
                // or launch throws.
                zoneRuleEngine.initLatch.countDown();
            }
        } catch (Throwable throwable) {
            // Lets the checked InterruptedException from await pass through the Action signature
            // without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown unchanged.
        throw (T) thrown;
    }
}
