/*
 * Suspending task that chooses one padding edge from two flags and the layout direction, rounds it
 * to pixels with the density, and stores it in the pager's edgeOffsetPx. invoke runs a fresh copy
 * built by create.
 */
package app.sizing;

import app.async.TaskScope;
import adapters.TextBindingAdapters;
import app.core.VoidResult;
import app.coroutines.CoroutineContinuation;
import app.coroutines.SuspendingLambda;
import app.fn.BinaryFunction;
import app.layout.PaddingSpec;
import app.unit.DensityScale;
import app.unit.Direction;

public final class UpdateSizeCoroutine extends SuspendingLambda implements BinaryFunction {
    public final DensityScale density;
    public final boolean useStartEdge;
    public final Direction layoutDirection;
    public final boolean isRtl;
    public final PagerState owner;
    public final PaddingSpec padding;

    public UpdateSizeCoroutine(DensityScale density, PagerState pagerState, boolean useStartEdge, boolean isRtl, PaddingSpec padding, Direction layoutDirection, CoroutineContinuation continuation) {
        super(2, continuation);
        this.density = density;
        this.owner = pagerState;
        this.useStartEdge = useStartEdge;
        this.isRtl = isRtl;
        this.padding = padding;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateSizeCoroutine) create((TaskScope) scope, (CoroutineContinuation) continuation)).invokeSuspend(VoidResult.INSTANCE);
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation continuation) {
        return new UpdateSizeCoroutine(this.density, this.owner, this.useStartEdge, this.isRtl, this.padding, this.layoutDirection, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        float f;
        com.facebook.imagepipeline.nativecode.b_2.D(result);
        // With useStartEdge set, isRtl picks top over bottom, and layoutDirection is not
        // consulted.
        if (this.useStartEdge) {
            f = this.isRtl ? this.padding.top : this.padding.bottom;
        } else {
            PaddingSpec padding = this.padding;
            Direction layoutDirection = this.layoutDirection;
            if (!this.isRtl) {
                f = TextBindingAdapters.resolveEndPadding(padding, layoutDirection);
            } else {
                // With isRtl set, an Ltr direction reads the left padding and any other direction
                // reads the right.
                f = layoutDirection == Direction.Ltr ? padding.left(layoutDirection) : padding.right(layoutDirection);
            }
        }
        // The result overwrites edgeOffsetPx on each run.
        this.owner.edgeOffsetPx = this.density.roundToPx(f);
        return VoidResult.INSTANCE;
    }
}
