/*
 * Two-argument lambda that captures a full set of pager content parameters and replays them into a
 * single call when invoked. Its own invoke ignores the numeric second argument apart from unboxing
 * it.
 */
package app.sizing;

import au.com.melmeren.point.net.engine.v1_2;

import app.core.VoidResult;
import app.fn.BinaryFunction;
import app.fn.ClickHandler;
import app.fn.ValueChangeHandler;
import app.lambda.Lambda;
import app.layout.PaddingSpec;
import app.runtime.RenderScope;
import app.ui.UiAlignment;
import app.ui.UiModifier;
import app.widget.ElevationSpec;

public final class RenderContentLambda extends Lambda implements BinaryFunction {
    public final float weight;
    public final ClickHandler onClick;
    public final boolean enabled;
    public final UiAlignment alignment;
    public final ValueChangeHandler onValueChange;
    public final boolean visible;
    public final ElevationSpec layout;
    public final UiModifier modifier;
    public final PagerState owner;
    public final int index;
    public final PaddingSpec colors;
    /**
     * Passed on with its lowest bit forced to 1. For example, 6 is forwarded as 7.
     */
    public final int changedBits;
    public final int defaultBits;
    public final int changedBits2;

    public RenderContentLambda(
            int index,
            UiModifier modifier2,
            PagerState pagerState,
            boolean enabled,
            float weight,
            PaddingSpec colors,
            UiAlignment alignment,
            ElevationSpec buttonElevation,
            ClickHandler onClick,
            boolean visible,
            ValueChangeHandler onValueChange,
            int changedBits,
            int changedBits2,
            int defaultBits) {
        super(2);
        this.index = index;
        this.modifier = modifier2;
        this.owner = pagerState;
        this.enabled = enabled;
        this.weight = weight;
        this.colors = colors;
        this.alignment = alignment;
        this.layout = buttonElevation;
        this.onClick = onClick;
        this.visible = visible;
        this.onValueChange = onValueChange;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // The first argument must be a RenderScope, or the cast throws ClassCastException.
        RenderScope helper = (RenderScope) scope;
        ((Number) changed).intValue();
        // Every captured field is forwarded unchanged except changedBits, whose low bit is set.
        // The call's result is discarded, and unit is returned.
        v1_2.a(this.index, this.modifier, this.owner, this.enabled, this.weight, this.colors, this.alignment, this.layout, this.onClick, this.visible, this.onValueChange, helper, this.changedBits | 1, this.changedBits2, this.defaultBits);
        return VoidResult.INSTANCE;
    }
}
