/*
 * Holds the suspended state of CheckoutEngine.verifyCheckOut. On resume it stores the result, sets
 * the high bit of label and re-enters that method with itself as the continuation.
 */
package au.com.melmeren.point.net.engine;

public final class DownloadStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CheckoutEngine engine;

    public DownloadStateContinuation(CheckoutEngine checkoutEngine, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.engine = checkoutEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.engine.verifyCheckOut(null, false, null, this);
    }
}
