/*
 * Holds the suspended state of a SyncOps.run call: resuming stores the result, sets the top bit of
 * label and calls SyncOps.run again with this continuation as its last argument.
 */
package au.com.melmeren.point.net.engine;

import coroutine.TaskContinuation;
import sync.SyncOps;

public final class EngineContinuation extends TaskContinuation {

    public Object result;
    public int label;

    protected EngineContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed.
        this.label |= 0x80000000;
        return SyncOps.run(null, null, this);
    }
}
