/*
 * Handles the enable-location tap. It logs a Braze custom event, then uses the API level and the
 * location permissions already held to choose between finishing, showing the background-location
 * dialog, or requesting permissions through signInLauncher. checkSelfPermission returning 0 means
 * PERMISSION_GRANTED. Background location is put into a launch request only on API 29; from API 30
 * up, a missing background grant leads to showDialog instead.
 */
package app.onboarding;

import android.content.Context;
import android.os.Build;

import androidx.core.app.ActivityCompat;

import com.braze.Braze;
import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class EnableLocationClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final OnboardingActivity $activity;

    public EnableLocationClickAction(OnboardingActivity onboardingActivity) {
        super(0);
        this.$activity = onboardingActivity;
    }

    @Override // xj.a_2
    public final Object invoke() {
        Braze.Companion companion = Braze.Companion;
        OnboardingActivity onboardingActivity = this.$activity;
        Context applicationContext = onboardingActivity.getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        companion.getInstance(applicationContext).logCustomEvent("app_onboarding_location_permission_enable_clicked");
        // API 33 and above: when both fine and background are held, this band calls startSetup,
        // while every lower band calls completeOnboarding.
        if (Build.VERSION.SDK_INT >= 33) {
            if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                    onboardingActivity.startSetup();
                } else {
                    onboardingActivity.showDialog();
                }
            } else if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // Coarse is already held, so only fine location is requested.
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            } else {
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            }
        } else if (Build.VERSION.SDK_INT > 30) {
            if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                    onboardingActivity.completeOnboarding();
                } else {
                    onboardingActivity.showDialog();
                }
            } else if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            } else {
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            }
        } else if (Build.VERSION.SDK_INT == 30) {
            if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                    onboardingActivity.completeOnboarding();
                } else {
                    onboardingActivity.showDialog();
                }
            } else {
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
            }
        } else if (Build.VERSION.SDK_INT == 29) {
            if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION") == 0 && ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_BACKGROUND_LOCATION") == 0) {
                onboardingActivity.completeOnboarding();
            } else {
                onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"});
            }
        } else if (ActivityCompat.checkSelfPermission(onboardingActivity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
            onboardingActivity.completeOnboarding();
        } else {
            onboardingActivity.signInLauncher.launch(new String[]{"android.permission.ACCESS_FINE_LOCATION"});
        }
        return kotlin.Unit.INSTANCE;
    }
}
