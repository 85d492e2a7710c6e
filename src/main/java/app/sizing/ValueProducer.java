/*
 * Zero-argument producer whose kind selects which pager value it reads. Kinds 1 and 3 and above
 * give an index, 0 gives readState, and 2 gives the fractional offset of the first visible page.
 */
package app.sizing;

import app.fn.Producer;
import app.lambda.Lambda;
import app.pager.PageInfo;

public final class ValueProducer extends Lambda implements Producer {
    public final int kind;
    public final PagerState owner;

    public ValueProducer(PagerState pagerState, int kind) {
        super(0);
        this.kind = kind;
        this.owner = pagerState;
    }

    /**
     * Kind 1 returns the most visible page index, or null when none is visible. Every other kind
     * reads the index from the scroll state's layout info.
     */
    public final Integer computeValue() {
        switch (this.kind) {
            case 1:
                PageInfo layoutInfo = this.owner.getMostVisiblePage();
                return layoutInfo != null ? Integer.valueOf(layoutInfo.index) : null;
            default:
                return this.owner.scrollState.getLayoutInfo().getIndex();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.owner.readState();
            case 1:
                return computeValue();
            case 2: {
                // Offset of the first visible page as a fraction of its size, clamped to [-1, 1].
                PageInfo layoutInfo = this.owner.getFirstVisiblePage();
                // For example, an offset of 50 with a size of 200 gives -0.25, which lies inside
                // the bounds. With no visible page the result is 0.
                return layoutInfo != null
                        ? com.facebook.imagepipeline.nativecode.b_2.m((float) -layoutInfo.offset / layoutInfo.size, -1.0F, 1.0F)
                        : 0.0F;
            }
            default:
                return computeValue();
        }
    }
}
