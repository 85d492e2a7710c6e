package app.dashboard;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import lj.n_2;

import pj.d_2;

import rj.i_2;

import xj.e_2;

/**
 * Marks onboarding as completed by passing completedEvent with TRUE to the receiver.
 */
public final class OnboardingFlagHSetter extends i_2 implements e_2 {
    public Object value;

    public OnboardingFlagHSetter(d_2 d_2Var) {
        super(2, d_2Var);
    }

    @Override
    public final d_2 create(Object obj, d_2 d_2Var) {
        // Each call gets its own instance holding that call's receiver.
        OnboardingFlagHSetter onboardingFlagHSetter = new OnboardingFlagHSetter(d_2Var);
        onboardingFlagHSetter.value = obj;
        return onboardingFlagHSetter;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and always returns n_2.a.
        OnboardingFlagHSetter onboardingFlagHSetter = (OnboardingFlagHSetter) create((q3.a_2) obj, (d_2) obj2);
        n_2 n_2Var = n_2.a;
        onboardingFlagHSetter.invokeSuspend(n_2Var);
        return n_2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        ((q3.a_2) this.value).b(OnboardingActivity.completedEvent, Boolean.TRUE);
        return n_2.a;
    }
}
