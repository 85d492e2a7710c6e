/*
 * Nested-scroll and fling handler that claims nothing before the child moves. Afterwards it claims
 * the leftover amount only on the axes enabled by its two flags.
 */
package app.sizing;

import app.coroutines.CoroutineContinuation;
import app.geometry.OffsetValue;
import app.math.OffsetMath;
import app.scroll.NestedScrollHandler;
import app.unit.VelocityValue;

public final class SizeScaleStrategy implements NestedScrollHandler {
    public final boolean scaleWidth;
    public final boolean scaleHeight;

    public SizeScaleStrategy(boolean scaleWidth, boolean scaleHeight) {
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }

    @Override
    public final Object onPostFling(long consumed, long available, CoroutineContinuation continuation) {
        // The x and y leftovers are kept only on enabled axes. For example, with only scaleWidth
        // and an available velocity of (10, 20), x is 10 and y is 0.
        float x = this.scaleWidth ? VelocityValue.getX(available) : 0.0f;
        float y = this.scaleHeight ? VelocityValue.getY(available) : 0.0f;
        return new VelocityValue(com.bumptech.glide.e_2.g(x, y));
    }

    @Override
    public final Object onPreFling(long available, CoroutineContinuation continuation) {
        return new VelocityValue(VelocityValue.ZERO);
    }

    @Override
    public final long onPostScroll(long consumed, long available, int source) {
        // Only source 2 claims leftover scroll; every other source claims zero.
        if (source == 2) {
            float x = this.scaleWidth ? OffsetValue.getX(available) : 0.0f;
            return OffsetMath.offsetOf(x, this.scaleHeight ? OffsetValue.getY(available) : 0.0f);
        } else {
            return OffsetValue.ZERO;
        }
    }

    @Override
    public final long onPreScroll(int source, long available) {
        return OffsetValue.ZERO;
    }
}
