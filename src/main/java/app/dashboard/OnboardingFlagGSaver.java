package app.dashboard;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import lj.n_2;

import pj.d_2;

import rj.i_2;

import xj.e_2;

/**
 * Marks onboarding as started by passing startedEvent with TRUE to the receiver.
 */
public final class OnboardingFlagGSaver extends i_2 implements e_2 {
    public Object value;

    public OnboardingFlagGSaver(d_2 d_2Var) {
        super(2, d_2Var);
    }

    @Override
    public final d_2 create(Object obj, d_2 d_2Var) {
        // A fresh instance per call keeps each receiver separate from earlier runs.
        OnboardingFlagGSaver onboardingFlagGSaver = new OnboardingFlagGSaver(d_2Var);
        onboardingFlagGSaver.value = obj;
        return onboardingFlagGSaver;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Builds an instance and runs its body at once; the body has no suspension point.
        OnboardingFlagGSaver onboardingFlagGSaver = (OnboardingFlagGSaver) create((q3.a_2) obj, (d_2) obj2);
        n_2 n_2Var = n_2.a;
        onboardingFlagGSaver.invokeSuspend(n_2Var);
        return n_2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        com.facebook.imagepipeline.nativecode.b_2.D(obj);
        ((q3.a_2) this.value).b(OnboardingActivity.startedEvent, Boolean.TRUE);
        return n_2.a;
    }
}
