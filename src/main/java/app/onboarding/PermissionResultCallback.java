/*
 * Receives activity results from the onboarding permission requests and moves the flow on. Kind 0
 * takes a map from permission name to a granted flag and logs a Braze event describing the grant.
 * Depending on the API level, it then shows the background-location dialog, starts setup, or
 * completes onboarding. Any other kind takes the notification result and completes onboarding
 * whatever the user chose.
 */
package app.onboarding;

import android.os.Build;

import androidx.activity.result.ActivityResultCallback;

import com.braze.Braze;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import java.util.Map;

public final class PermissionResultCallback implements ActivityResultCallback {
    // 0: location permission results, otherwise: notification permission result
    public final int kind;
    public final OnboardingActivity activity;

    public PermissionResultCallback(OnboardingActivity onboardingActivity, int i) {
        this.kind = i;
        this.activity = onboardingActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        switch (this.kind) {
            case 0:
                Map map = (Map) obj;
                androidx.datastore.preferences.core.Preferences.Key preferenceKey = OnboardingActivity.ONBOARDING_STARTED;
                OnboardingActivity onboardingActivity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onboardingActivity, "this$0");
                if (Build.VERSION.SDK_INT >= 30) {
                    // From API 30, a fine or a coarse grant both lead to showDialog. Fine is
                    // checked first, so a map with both true logs the precise event.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_precise_foreground");
                        onboardingActivity.showDialog();
                        return;
                    } else {
                        if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_COARSE_LOCATION"), Boolean.TRUE)) {
                            Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_approximate_foreground");
                            onboardingActivity.showDialog();
                            return;
                        }
                        // Neither permission was granted: with isEnabled() true on API 33 or
                        // later, onboarding continues through startSetup instead of finishing.
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_denied");
                        if (onboardingActivity.isEnabled() && Build.VERSION.SDK_INT >= 33) {
                            onboardingActivity.startSetup();
                            return;
                        } else {
                            onboardingActivity.completeOnboarding();
                            return;
                        }
                    }
                } else if (Build.VERSION.SDK_INT == 29) {
                    // areEqual against TRUE treats a missing key, which reads as null, as not
                    // granted. For example, {fine=true} with no background entry fails both this
                    // test and the FALSE test below, so it logs denied.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) && kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_BACKGROUND_LOCATION"), Boolean.TRUE)) {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_precise_always_allow");
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE) && kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_BACKGROUND_LOCATION"), Boolean.FALSE)) {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_precise_foreground");
                    } else {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_denied");
                    }
                    // On API 29 every outcome completes onboarding; the map only decides which
                    // event is logged.
                    onboardingActivity.completeOnboarding();
                    return;
                } else {
                    // Below API 29 the map is not checked for background, so a fine grant alone is
                    // logged as precise_always_allow.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(map.get("android.permission.ACCESS_FINE_LOCATION"), Boolean.TRUE)) {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_precise_always_allow");
                    } else {
                        Braze.Companion.getInstance(onboardingActivity).logCustomEvent("app_onboarding_location_permission_denied");
                    }
                    onboardingActivity.completeOnboarding();
                    return;
                }
            default:
                Boolean bool = (Boolean) obj;
                androidx.datastore.preferences.core.Preferences.Key preferenceKey2 = OnboardingActivity.ONBOARDING_STARTED;
                OnboardingActivity onboardingActivity2 = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onboardingActivity2, "this$0");
                // The Boolean result is not consulted; whether granted or denied, onboarding
                // completes.
                onboardingActivity2.completeOnboarding();
                return;
        }
    }
}
