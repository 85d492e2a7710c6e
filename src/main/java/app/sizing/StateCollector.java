/*
 * Flow collector whose kind picks its reaction. Kind 0 signals settling, and any other kind syncs
 * the current page to the most visible page.
 */
package app.sizing;

import app.core.VoidResult;
import app.coroutines.CoroutineContinuation;
import app.pager.PageInfo;

public final class StateCollector implements kotlinx.coroutines.flow.h_2 {
    public final int kind;
    public final PagerState owner;

    public StateCollector(PagerState pagerState, int kind) {
        this.kind = kind;
        this.owner = pagerState;
    }

    @Override
    public final Object c(Object value, CoroutineContinuation continuation) {
        VoidResult unit = VoidResult.INSTANCE;
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                // The boolean value is unboxed but not inspected; each emission sends one null on
                // settleSignal.
                this.owner.settleSignal.send(null);
                return unit;
            default:
                Integer page = (Integer) value;
                PagerState pagerState = this.owner;
                PageInfo layoutInfo = pagerState.getMostVisiblePage();
                // Skips the write when no page is visible or when the page is already current.
                if (!(layoutInfo == null || layoutInfo.index == pagerState.getCurrentPage())) {
                    pagerState.currentPageHolder.setIntValue(layoutInfo.index);
                }
                return unit;
        }
    }
}
