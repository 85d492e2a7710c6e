/*
 * Continuation frame for ChunkState.scroll. On resume it stores the result, sets the top bit of
 * suspendFlags and calls scroll again, passing null arguments and this frame.
 */
package app.state;

import app.compose.Priority;

import async.Resumable;

import coroutines.ContinuationBase;

import fn.BinaryFunction;

public final class StateContinuation extends ContinuationBase {
    public Object result;
    public int suspendFlags;
    public BinaryFunction block;
    public ChunkState state;
    public Priority lock;
    public final ChunkState outer;

    public StateContinuation(ChunkState outer, Resumable completion) {
        this.outer = outer;
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.scroll(null, null, this);
    }
}
