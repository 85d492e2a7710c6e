package au.com.melmeren.point.net.engine;

import async.TaskContext;
import scope.TaskScope;

/**
 * Kind 2 marks a scope built around a given context. Only that kind gets the descriptive toString.
 */
public final class EngineCoroutineScope implements TaskScope {

    public final int kind;
    public final TaskContext context;

    public EngineCoroutineScope(int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.context = com.facebook.imageutils.c_2.c();
            return;
        }
        this.context = com.facebook.imageutils.c_2.c();
    }

    @Override
    public final TaskContext getCoroutineContext() {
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

    /**
     * Kind 2 uses the context passed in rather than a new one.
     */
    public EngineCoroutineScope(TaskContext context) {
        this.kind = 2;
        this.context = context;
    }
}
