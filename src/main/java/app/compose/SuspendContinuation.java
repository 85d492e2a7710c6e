/*
 * Keeps resumption state for a suspending call on outer: invokeSuspend stores the value it is
 * resumed with and calls outer.a again with 0, null and itself.
 */
package app.compose;

public final class SuspendContinuation extends rj.c_2 {

    public e_2 cachedOwner;

    public int stateBits;

    public long savedOffset;

    public final e_2 outer;

    public Object result;

    public SuspendContinuation(e_2 outer, pj.d_2 completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the state machine as resumed before re-entering it.
        this.stateBits |= Integer.MIN_VALUE;
        return this.outer.a(0L, null, this);
    }
}
