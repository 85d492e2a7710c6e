/*
 * A CoroutineScope whose context is either a new SupervisorJob with no parent, so that one failing
 * child does not cancel its siblings, or a context given by the caller. toString prints the
 * context only for kind 2, which the context constructor always sets; every other kind falls back
 * to Object's toString.
 */
package au.com.melmeren.point.net.engine;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.SupervisorKt;

public final class EngineCoroutineScope implements CoroutineScope {

    public final int kind;
    public final CoroutineContext context;

    public EngineCoroutineScope(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.context = SupervisorKt.SupervisorJob(null);
            return;
        }
        this.context = SupervisorKt.SupervisorJob(null);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 2:
                return "CoroutineScope(coroutineContext=" + this.context + ")";

            default:
                return super.toString();
        }
    }

    public EngineCoroutineScope(CoroutineContext context) {
        this.kind = 2;
        this.context = context;
    }
}
