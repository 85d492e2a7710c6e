/*
 * Handles the later tap in onboarding. When isEnabled() is true on API 33 or later, the pager
 * position decides the outcome. Before the last page, it moves on with startSetup and logs the
 * location-later event. On the last page, it logs the notification-later event and completes
 * onboarding. In every other case, it logs the location-later event and completes onboarding.
 */
package app.onboarding;

import android.content.Context;
import android.os.Build;

import com.braze.Braze;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class LaterClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingActivity $activity;

    public LaterClickAction(OnboardingActivity onboardingActivity) {
        super(0);
        this.$activity = onboardingActivity;
    }

    @Override // xj.a_2
    public final Object invoke() {
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = OnboardingActivity.ONBOARDING_STARTED;
        OnboardingActivity onboardingActivity = this.$activity;
        if (onboardingActivity.isEnabled() && Build.VERSION.SDK_INT >= 33) {
            // state is read as a late-initialised property: reading it before the activity assigns
            // it throws UninitializedPropertyAccessException instead of yielding null.
            androidx.compose.foundation.pager.PagerState pagerState = onboardingActivity.state;
            if (pagerState == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("state");
                throw null;
            }
            // Example: with getPageCount() 2, page 0 satisfies 0 < 1 and calls startSetup, while
            // page 1 fails 1 < 1 and completes onboarding.
            int currentPage = pagerState.getCurrentPage();
            androidx.compose.foundation.pager.PagerState pagerState2 = onboardingActivity.state;
            if (pagerState2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("state");
                throw null;
            }
            // Not yet on the last page: move on to the next one
            if (currentPage < pagerState2.getPageCount() - 1) {
                onboardingActivity.startSetup();
                Braze.Companion companion = Braze.Companion;
                Context applicationContext = onboardingActivity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                // In this branch the event is logged after startSetup; in the other two branches,
                // logging comes first.
                companion.getInstance(applicationContext).logCustomEvent("app_onboarding_location_permission_later_clicked");
            } else {
                Braze.Companion companion2 = Braze.Companion;
                Context applicationContext2 = onboardingActivity.getApplicationContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                companion2.getInstance(applicationContext2).logCustomEvent("app_onboarding_notification_permission_later_clicked");
                onboardingActivity.completeOnboarding();
            }
        } else {
            Braze.Companion companion3 = Braze.Companion;
            Context applicationContext3 = onboardingActivity.getApplicationContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext3, "applicationContext");
            companion3.getInstance(applicationContext3).logCustomEvent("app_onboarding_location_permission_later_clicked");
            // Below API 33, or with isEnabled() false, this event and completion apply regardless
            // of the current page.
            onboardingActivity.completeOnboarding();
        }
        return kotlin.Unit.INSTANCE;
    }
}
