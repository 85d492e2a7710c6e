/*
 * Suspend lambda that sets ONBOARDING_STARTED to true in the MutablePreferences passed to invoke.
 * create stores that preferences object on a new instance, which invoke then runs straight away,
 * so each call writes the flag once.
 */
package app.dashboard;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class OnboardingFlagGSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences bound by create. It is cast only at the write, so any other type
     * fails there.
     */
    public Object value;

    public OnboardingFlagGSetter(Continuation d_2Var) {
        // Arity 2, for the preferences object and the continuation.
        super(2, d_2Var);
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        OnboardingFlagGSetter onboardingFlagGSetter = new OnboardingFlagGSetter(d_2Var);
        onboardingFlagGSetter.value = obj;
        return onboardingFlagGSetter;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body straight away and always returns Unit.INSTANCE.
        OnboardingFlagGSetter onboardingFlagGSetter = (OnboardingFlagGSetter) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        Unit n_2Var = Unit.INSTANCE;
        onboardingFlagGSetter.invokeSuspend(n_2Var);
        return n_2Var;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(obj);
        ((androidx.datastore.preferences.core.MutablePreferences) this.value).set(OnboardingActivity.ONBOARDING_STARTED, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
