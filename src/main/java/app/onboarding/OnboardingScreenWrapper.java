package app.onboarding;

/**
 * Redraws drawOnboardingContent with the captured pager state and the six callbacks, in the order
 * the constructor takes them.
 */
public final class OnboardingScreenWrapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final androidx.compose.foundation.pager.PagerState $state;
    public final xj.a_2 $onLearnMore;
    public final xj.a_2 $onEnableLocation;
    public final xj.a_2 $onEnableNotifications;
    public final xj.a_2 $onLater;
    public final xj.a_2 $onBack;
    public final xj.a_2 $onNext;
    public final int $$changed;

    public OnboardingScreenWrapper(androidx.compose.foundation.pager.PagerState pagerState, xj.a_2 function0, xj.a_2 function02, xj.a_2 function03, xj.a_2 function04, xj.a_2 function05, xj.a_2 function06, int i) {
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
        h0.i_2 composer = (h0.i_2) obj;
        ((Number) obj2).intValue();
        // The lowest bit of $$changed is set before it is passed on. The second argument is
        // ignored.
        OnboardingScreens.drawOnboardingContent(this.$state, this.$onLearnMore, this.$onEnableLocation, this.$onEnableNotifications, this.$onLater, this.$onBack, this.$onNext, composer, rd.c_2.u0(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
