/*
 * Restart lambda that redraws the page indicator using the page and text values captured at
 * creation.
 */
package app.onboarding;

public final class LocationScreenWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final int $page;
    public final int $text;
    public final int $$changed;

    public LocationScreenWrapper(int i, int i2, int i3) {
        super(2);
        this.$page = i;
        this.$text = i2;
        this.$$changed = i3;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is ignored. The stored flags, with bit 0 set and run through
        // updateChangedFlags, go to drawPageIndicator ahead of the composer.
        int u0 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        OnboardingScreens.drawPageIndicator(this.$page, this.$text, u0, composer);
        return kotlin.Unit.INSTANCE;
    }
}
