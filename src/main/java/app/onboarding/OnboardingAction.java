package app.onboarding;

import android.content.pm.PackageManager;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

public final class OnboardingAction extends yj.i_2 implements xj.a_2 {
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
        lj.n_2 unit = lj.n_2.a;
        OnboardingActivity onboardingActivity = this.$activity;
        switch (i) {
            case 0:
                // The inner switch tests the same value as the outer one. So kind 0 always reaches
                // startSetup, and kind 1 always launches ServiceManager through bd.a_2.l0.
                switch (i) {
                    case 0:
                        q3.d_2 preferenceKey = OnboardingActivity.startedEvent;
                        onboardingActivity.startSetup();
                        break;
                    default:
                        q3.d_2 preferenceKey2 = OnboardingActivity.startedEvent;
                        onboardingActivity.getClass();
                        bd.a_2.l0(com.facebook.imageutils.c_2.J(onboardingActivity), null, null, new ServiceManager(onboardingActivity, null), 3);
                        break;
                }
                return unit;
            case 1:
                switch (i) {
                    case 0:
                        q3.d_2 preferenceKey3 = OnboardingActivity.startedEvent;
                        onboardingActivity.startSetup();
                        break;
                    default:
                        q3.d_2 preferenceKey4 = OnboardingActivity.startedEvent;
                        onboardingActivity.getClass();
                        bd.a_2.l0(com.facebook.imageutils.c_2.J(onboardingActivity), null, null, new ServiceManager(onboardingActivity, null), 3);
                        break;
                }
                return unit;
            default:
                try {
                    // This compares the app's declared targetSdkVersion, not the device's API
                    // level.
                    return Boolean.valueOf(onboardingActivity.getPackageManager().getApplicationInfo(onboardingActivity.getPackageName(), 0).targetSdkVersion >= 33);
                } catch (PackageManager.NameNotFoundException e) {
                    // The lookup is for the app's own package name. The checked
                    // NameNotFoundException is rethrown unchanged, without being wrapped.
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
