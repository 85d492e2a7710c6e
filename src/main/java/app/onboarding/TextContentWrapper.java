/*
 * Restart lambda for one onboarding text page, holding every argument of the original call plus
 * its change flags. invoke passes the composer to content. content calls drawIllustrationPage for
 * kind 0, or drawTitledText for any other kind, with the same argument order.
 */
package app.onboarding;

public final class TextContentWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // 0: page with styled text, otherwise: page with plain text
    public final int kind;
    public final int $$changed;
    public final kotlin.jvm.functions.Function0 $action;
    public final int $color;
    public final CharSequence $content;
    public final int $depth;
    public final int $heading;
    public final androidx.compose.ui.Alignment $modifier;
    public final int $pageHorizontalPadding;

    /**
     * Constructor order differs from field order: i4 is the change flags, i5 the padding, and kind
     * arrives last as i6.
     */
    public TextContentWrapper(int i, CharSequence charSequence, int i2, androidx.compose.ui.Alignment modifier, int i3, kotlin.jvm.functions.Function0 function0, int i4, int i5, int i6) {
        super(2);
        this.kind = i6;
        this.$depth = i;
        this.$content = charSequence;
        this.$color = i2;
        this.$modifier = modifier;
        this.$heading = i3;
        this.$action = function0;
        this.$$changed = i4;
        this.$pageHorizontalPadding = i5;
    }

    /**
     * The int i is not read; updateChangedFlags receives $$changed | 1, so 4 becomes 5.
     */
    public final void content(androidx.compose.runtime.Composer composer, int i) {
        int i1 = this.kind;
        int i2 = this.$$changed;
        CharSequence obj3 = this.$content;
        // Kind 0 requires $content to be an AnnotatedString, and other kinds require a String. Any other
        // type throws ClassCastException. Both pass $$changed with its lowest bit set.
        switch (i1) {
            case 0:
                // $pageHorizontalPadding follows the flags in both calls, while the other captured
                // values come before the composer.
                OnboardingScreens.drawIllustrationPage(this.$depth, (androidx.compose.ui.text.AnnotatedString) obj3, this.$color, this.$modifier, this.$heading, this.$action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.$pageHorizontalPadding);
                return;
            default:
                OnboardingScreens.drawTitledText(this.$depth, (String) obj3, this.$color, this.$modifier, this.$heading, this.$action, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(i2 | 1), this.$pageHorizontalPadding);
                return;
        }
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Both branches are identical; kind is applied in content.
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
