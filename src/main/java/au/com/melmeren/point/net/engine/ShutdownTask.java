package au.com.melmeren.point.net.engine;

import android.content.Context;

import app.error.Action;

import java.util.concurrent.CountDownLatch;

public final class ShutdownTask implements Action {

    public final ParserContext engine;
    public final Action onShutdown;

    public ShutdownTask(ParserContext engine, ShutdownAction onShutdown) {
        this.engine = engine;
        this.onShutdown = onShutdown;
    }

    @Override
    public final void invoke() {
        // Any Throwable, including InterruptedException from await, is rethrown unchecked because
        // invoke declares no exceptions.
        try {
            ParserContext parserContext = engine;
            EngineLogger.log((Context) parserContext.context, "Shutting down EvalEngine", true);
            ZoneRuleEngine zoneRuleEngine = (ZoneRuleEngine) parserContext.evalEngine;
            ParserContextAction shutdownAction = new ParserContextAction(parserContext, onShutdown, 1);
            kotlinx.coroutines.scheduling.f_2 dispatcher = ik.l0_2.a;
            // Waits for any running engine operation before taking the lock
            zoneRuleEngine.latch.await();
            // A fresh latch holds later waiters until this shutdown step finishes.
            zoneRuleEngine.latch = new CountDownLatch(1);
            try {
                Context context = zoneRuleEngine.context;
                if (context != null) {
                    // Persisted state is cleared only when the engine still holds a context.
                    EngineState.getInstance(context).clear();
                }
                bd.a_2.l0(zoneRuleEngine, dispatcher, null, new ShutdownJob(zoneRuleEngine, shutdownAction, null), 2);
            } finally {
                // Released in finally so waiters are freed even if clearing state throws.
                zoneRuleEngine.latch.countDown();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
