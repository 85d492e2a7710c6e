/*
 * Restart lambda that redraws the whole onboarding content from the pager state, six click
 * callbacks and the change flags captured at creation.
 */
package app.onboarding;

public final class OnboardingScreenWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.pager.PagerState $state;
    /**
     * The six callbacks reach drawOnboardingContent in the same order the constructor receives
     * them. Swapping arguments where this wrapper is built would attach buttons to the wrong
     * actions.
     */
    public final kotlin.jvm.functions.Function0 $onLearnMore;
    public final kotlin.jvm.functions.Function0 $onEnableLocation;
    public final kotlin.jvm.functions.Function0 $onEnableNotifications;
    public final kotlin.jvm.functions.Function0 $onLater;
    public final kotlin.jvm.functions.Function0 $onBack;
    public final kotlin.jvm.functions.Function0 $onNext;
    public final int $$changed;

    public OnboardingScreenWrapper(androidx.compose.foundation.pager.PagerState pagerState, kotlin.jvm.functions.Function0 function0, kotlin.jvm.functions.Function0 function02, kotlin.jvm.functions.Function0 function03, kotlin.jvm.functions.Function0 function04, kotlin.jvm.functions.Function0 function05, kotlin.jvm.functions.Function0 function06, int i) {
        super(2);
        this.$state = pagerState;
        this.$onLearnMore = function0;
        this.$onEnableLocation = function02;
        this.$onEnableNotifications = function03;
        this.$onLater = function04;
        this.$onBack = function05;
        this.$onNext = function06;
        this.$$changed = i;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
        ((Number) obj2).intValue();
        // The int passed to invoke is ignored. The stored flags, with bit 0 set (0 becomes 1) and
        // run through updateChangedFlags, are passed last, after the composer.
        OnboardingScreens.drawOnboardingContent(this.$state, this.$onLearnMore, this.$onEnableLocation, this.$onEnableNotifications, this.$onLater, this.$onBack, this.$onNext, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
