package app.onboarding;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

/**
 * Coroutine body that passes OnboardingActivity.completedEvent and TRUE to b on the preferences
 * object it receives as its first argument.
 */
public final class OnboardingFlagSetter extends rj.i_2 implements xj.e_2 {
    public Object L$0;

    public OnboardingFlagSetter(pj.d_2 continuation) {
        super(2, continuation);
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so L$0 is never shared between calls.
        OnboardingFlagSetter onboardingFlagSetter = (OnboardingFlagSetter) create((q3.a_2) obj, (pj.d_2) obj2);
        lj.n_2 unit = lj.n_2.a;
        onboardingFlagSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final pj.d_2 create(Object obj, pj.d_2 continuation) {
        OnboardingFlagSetter onboardingFlagSetter = new OnboardingFlagSetter(continuation);
        onboardingFlagSetter.L$0 = obj;
        return onboardingFlagSetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        q3.a_2 mutablePreferences = (q3.a_2) this.L$0;
        q3.d_2 preferenceKey = OnboardingActivity.completedEvent;
        Boolean bool = Boolean.TRUE;
        mutablePreferences.getClass();
        pd.c_2.m(preferenceKey, "key");
        mutablePreferences.b(preferenceKey, bool);
        return lj.n_2.a;
    }
}
