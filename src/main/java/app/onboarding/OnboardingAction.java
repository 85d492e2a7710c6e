/*
 * Zero-argument action for the onboarding activity whose behaviour depends on kind. Kind 0 runs
 * startSetup, and kind 1 passes a new BackPressBlock to support.AppLocaleSupport.launch in the
 * activity's lifecycle scope. Any other kind reports whether the app's targetSdkVersion is 33 or
 * more. Kinds 0 and 1 return Unit, while the other kinds return a Boolean, so callers must cast
 * according to the kind they built.
 */
package app.onboarding;

import android.content.pm.PackageManager;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class OnboardingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    // 0: start setup, 1: launch the onboarding coroutine, otherwise: whether the app targets API 33+
    public final int kind;
    public final OnboardingActivity $activity;

    public OnboardingAction(OnboardingActivity onboardingActivity, int i) {
        super(0);
        this.kind = i;
        this.$activity = onboardingActivity;
    }

    @Override // xj.a_2
    public final Object invoke() {
        int i = this.kind;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        OnboardingActivity onboardingActivity = this.$activity;
        switch (i) {
            case 0:
                // Inside case 0, i is 0, so this inner switch always takes its case 0.
                switch (i) {
                    case 0:
                        androidx.datastore.preferences.core.Preferences.Key preferenceKey = OnboardingActivity.ONBOARDING_STARTED;
                        onboardingActivity.startSetup();
                        break;
                    default:
                        androidx.datastore.preferences.core.Preferences.Key preferenceKey2 = OnboardingActivity.ONBOARDING_STARTED;
                        onboardingActivity.getClass();
                        support.AppLocaleSupport.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(onboardingActivity), null, null, new onboarding.BackPressBlock(onboardingActivity, null), 3);
                        break;
                }
                return unit;
            case 1:
                // Inside case 1, i is 1, so only the default branch runs. It passes
                // AndroidUiDispatcher's main dispatcher as the second argument.
                switch (i) {
                    case 0:
                        androidx.datastore.preferences.core.Preferences.Key preferenceKey3 = OnboardingActivity.ONBOARDING_STARTED;
                        onboardingActivity.startSetup();
                        break;
                    default:
                        androidx.datastore.preferences.core.Preferences.Key preferenceKey4 = OnboardingActivity.ONBOARDING_STARTED;
                        // getClass() throws NullPointerException if the activity is null, before
                        // anything is launched.
                        onboardingActivity.getClass();
                        support.AppLocaleSupport.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(onboardingActivity), androidx.compose.ui.platform.AndroidUiDispatcher.Companion.getMain(), null, new onboarding.BackPressBlock(onboardingActivity, null), 2);
                        break;
                }
                return unit;
            default:
                try {
                    // getApplicationInfo with flags 0 reads this package's own info; a
                    // targetSdkVersion of 34 yields TRUE, and 32 yields FALSE.
                    return Boolean.valueOf(onboardingActivity.getPackageManager().getApplicationInfo(onboardingActivity.getPackageName(), 0).targetSdkVersion >= 33);
                } catch (PackageManager.NameNotFoundException e) {
                    // NameNotFoundException is checked, so rethrow passes it on unwrapped; the
                    // outer throw is never reached, because rethrow always throws.
                    throw rethrow(e);
                }
        }
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
