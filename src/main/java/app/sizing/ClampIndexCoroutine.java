/*
 * Suspending task that moves the pager's current page back inside the range 0 to count - 1 when it
 * lies past the end. invoke builds a fresh copy through create and runs its body with a unit
 * result.
 */
package app.sizing;

import app.async.TaskScope;
import app.core.VoidResult;
import app.coroutines.CoroutineContinuation;
import app.coroutines.SuspendingLambda;
import app.fn.BinaryFunction;

public final class ClampIndexCoroutine extends SuspendingLambda implements BinaryFunction {
    public final int count;
    public final PagerState owner;

    public ClampIndexCoroutine(PagerState pagerState, int count, CoroutineContinuation continuation) {
        super(2, continuation);
        this.owner = pagerState;
        this.count = count;
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        return new ClampIndexCoroutine(this.owner, this.count, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClampIndexCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        com.facebook.imagepipeline.nativecode.b_2.D(result);
        // Keeps the current page within the last valid index.
        int maxIndex = this.count - 1;
        PagerState pagerState = this.owner;
        // For example, count 3 with current page 5 gives 2, and count 0 gives -1, which the next
        // check raises to 0.
        maxIndex = Math.min(maxIndex, pagerState.getCurrentPage());
        if (maxIndex < 0) {
            maxIndex = 0;
        }
        // Writes only on a change, so an in-range page leaves the holder untouched.
        if (maxIndex != pagerState.getCurrentPage()) {
            pagerState.currentPageHolder.setIntValue(maxIndex);
        }
        return VoidResult.INSTANCE;
    }
}
