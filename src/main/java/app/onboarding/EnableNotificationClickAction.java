/*
 * Handles the enable-notifications tap. It logs a Braze custom event and, when isEnabled() is true
 * on API 33 or later, requests POST_NOTIFICATIONS through permissionLauncher.
 */
package app.onboarding;

import android.content.Context;
import android.os.Build;

import com.braze.Braze;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class EnableNotificationClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingActivity $activity;

    public EnableNotificationClickAction(OnboardingActivity onboardingActivity) {
        super(0);
        this.$activity = onboardingActivity;
    }

    @Override // xj.a_2
    public final Object invoke() {
        Braze.Companion companion = Braze.Companion;
        OnboardingActivity onboardingActivity = this.$activity;
        Context applicationContext = onboardingActivity.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        companion.getInstance(applicationContext).logCustomEvent("app_onboarding_notification_permission_enable_clicked");
        // POST_NOTIFICATIONS is a runtime permission only from API 33. On older devices, or when
        // isEnabled() is false, the tap does nothing beyond logging the event.
        if (onboardingActivity.isEnabled() && Build.VERSION.SDK_INT >= 33) {
            onboardingActivity.permissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
        return kotlin.Unit.INSTANCE;
    }
}
