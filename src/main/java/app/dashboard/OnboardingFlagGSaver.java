/*
 * Suspend lambda that marks onboarding as started by setting ONBOARDING_STARTED to true in the
 * MutablePreferences it is given. create binds the preferences object to a new instance, and
 * invoke runs that instance's body at once and returns Unit.
 */
package app.dashboard;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class OnboardingFlagGSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The MutablePreferences bound by create. It is cast only when used, so a value of any other
     * type fails there.
     */
    public Object value;

    public OnboardingFlagGSaver(Continuation d_2Var) {
        // Arity 2, for the preferences object and the continuation.
        super(2, d_2Var);
    }

    @Override
    public final Continuation create(Object obj, Continuation d_2Var) {
        OnboardingFlagGSaver onboardingFlagGSaver = new OnboardingFlagGSaver(d_2Var);
        onboardingFlagGSaver.value = obj;
        return onboardingFlagGSaver;
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        OnboardingFlagGSaver onboardingFlagGSaver = (OnboardingFlagGSaver) create((androidx.datastore.preferences.core.MutablePreferences) obj, (Continuation) obj2);
        Unit n_2Var = Unit.INSTANCE;
        onboardingFlagGSaver.invokeSuspend(n_2Var);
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
