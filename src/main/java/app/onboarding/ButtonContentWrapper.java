/*
 * Compose restart lambda that redraws one onboarding button from the row scope, label, click
 * callback and change flags it captured at creation. Compose calls invoke with a Composer and an
 * int, and invoke passes both to content. content then calls drawSecondaryButton or
 * drawTertiaryButton, depending on kind.
 */
package app.onboarding;

import androidx.compose.foundation.layout.RowScope;

public final class ButtonContentWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // 0: secondary button, otherwise: tertiary button
    public final int kind;
    /**
     * Change flags from the original call; content sets bit 0 before passing them on, so 6 becomes
     * 7.
     */
    public final int $$changed;
    public final kotlin.jvm.functions.Function0 $function0;
    public final RowScope $modifier;
    public final String $text;

    public ButtonContentWrapper(RowScope rowScope, String str, kotlin.jvm.functions.Function0 function0, int i, int i2) {
        super(2);
        this.kind = i2;
        this.$modifier = rowScope;
        this.$text = str;
        this.$function0 = function0;
        this.$$changed = i;
    }

    /**
     * The int argument i is not read; only the stored $$changed, with bit 0 set and passed through
     * updateChangedFlags, reaches the drawing method.
     */
    public final void content(androidx.compose.runtime.Composer composer, int i) {
        int i1 = this.kind;
        int i2 = this.$$changed;
        kotlin.jvm.functions.Function0 function0 = this.$function0;
        String str = this.$text;
        RowScope rowScope = this.$modifier;
        switch (i1) {
            case 0:
                OnboardingScreens.drawSecondaryButton(rowScope, str, function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
            default:
                OnboardingScreens.drawTertiaryButton(rowScope, str, function0, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1));
                return;
        }
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches make the same call; the choice of button is made in content.
        switch (this.kind) {
            case 0:
                content((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((androidx.compose.runtime.Composer) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
