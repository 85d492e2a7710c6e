/*
 * A one-argument function object whose branch is chosen by kind. For kind 0, made by the
 * two-argument constructor, invoke ignores the offset, reads the callback currently held in
 * callbackState and runs it only if enabled was true at construction, returning the unit value
 * either way.
 */
package app.compose;

public final class ScrollCancelLambda extends yj.i_2 implements xj.c_2 {

    public final int kind;

    /**
     * Read on every call rather than once, so a callback replaced in the state after construction
     * is the one that runs.
     */
    public final Object callbackState;

    public final boolean enabled;

    public ScrollCancelLambda(Object callbackState, boolean enabled, int kind) {
        super(1);
        this.kind = kind;
        this.callbackState = callbackState;
        this.enabled = enabled;
    }

    // The receiver is never present for these kinds, so the null check always fails.
    public final void checkReceiver() {
        switch (this.kind) {
            case 1:
                pd.c_2.m(null, "$this$$receiver");
                throw null;
            case 2:
                pd.c_2.m(null, "$this$$receiver");
                throw null;
            case 3:
                pd.c_2.m(null, "$this$$receiver");
                throw null;
            default:
                pd.c_2.m(null, "$this$null");
                throw null;
        }
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 0:
                long offset = ((w0.c_2) arg).a;
                if (this.enabled) {
                    ((xj.a_2) ((h0.l2_2) this.callbackState).getValue()).invoke();
                }
                return lj.n_2.a;
            case 1:
                f0.s1_2.x(arg);
                checkReceiver();
                throw null;
            case 2:
                f0.s1_2.x(arg);
                checkReceiver();
                throw null;
            default:
                f0.s1_2.x(arg);
                checkReceiver();
                throw null;
        }
    }

    /**
     * Sets kind to 0 with the given flag and callback state.
     */
    public ScrollCancelLambda(boolean enabled, h0.l2_2 callbackState) {
        super(1);
        this.kind = 0;
        this.enabled = enabled;
        this.callbackState = callbackState;
    }
}
