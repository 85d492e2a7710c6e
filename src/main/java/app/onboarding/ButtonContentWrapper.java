package app.onboarding;

import y.m0_2;

public final class ButtonContentWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    // 0: secondary button, otherwise: tertiary button
    public final int kind;
    public final int $$changed;
    public final xj.a_2 $function0;
    public final m0_2 $modifier;
    public final String $text;

    /**
     * $modifier holds the row scope passed as the first argument. i becomes $$changed, and i2
     * selects the button kind.
     */
    public ButtonContentWrapper(m0_2 rowScope, String str, xj.a_2 function0, int i, int i2) {
        super(2);
        this.kind = i2;
        this.$modifier = rowScope;
        this.$text = str;
        this.$function0 = function0;
        this.$$changed = i;
    }

    public final void content(h0.i_2 composer, int i) {
        int i1 = this.kind;
        int i2 = this.$$changed;
        xj.a_2 function0 = this.$function0;
        String str = this.$text;
        m0_2 rowScope = this.$modifier;
        switch (i1) {
            case 0:
                // Both draw calls pass $$changed with its lowest bit set. Only the function drawn
                // differs by kind.
                OnboardingScreens.drawSecondaryButton(rowScope, str, function0, composer, rd.c_2.u0(i2 | 1));
                return;
            default:
                OnboardingScreens.drawTertiaryButton(rowScope, str, function0, composer, rd.c_2.u0(i2 | 1));
                return;
        }
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                content((h0.i_2) obj, ((Number) obj2).intValue());
                return unit;
            default:
                content((h0.i_2) obj, ((Number) obj2).intValue());
                return unit;
        }
    }
}
