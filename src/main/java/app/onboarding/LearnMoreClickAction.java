/*
 * Handles the learn-more tap: it logs a Braze custom event, then shows a LearnMoreDialogFragment.
 */
package app.onboarding;

import android.content.Context;

import com.braze.Braze;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class LearnMoreClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingActivity $activity;

    public LearnMoreClickAction(OnboardingActivity onboardingActivity) {
        super(0);
        this.$activity = onboardingActivity;
    }

    @Override // xj.a_2
    public final Object invoke() {
        Braze.Companion companion = Braze.Companion;
        OnboardingActivity onboardingActivity = this.$activity;
        Context applicationContext = onboardingActivity.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        companion.getInstance(applicationContext).logCustomEvent("app_onboarding_location_permission_learn_more_clicked");
        // A new fragment is built on every tap and shown with a null tag. Nothing here looks up or
        // reuses an instance shown earlier.
        new LearnMoreDialogFragment().show(onboardingActivity.getSupportFragmentManager(), null);
        return kotlin.Unit.INSTANCE;
    }
}
