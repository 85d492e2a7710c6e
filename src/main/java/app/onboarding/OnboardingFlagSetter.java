/*
 * Suspend lambda for a preferences edit that sets ONBOARDING_COMPLETED to true in the
 * MutablePreferences it is given. create stores those preferences in L$0 on a new instance, and
 * invokeSuspend reads them back, so create must run before invokeSuspend.
 */
package app.onboarding;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

/**
 * Coroutine body that passes OnboardingActivity.ONBOARDING_COMPLETED and TRUE to b on the preferences
 * object it receives as its first argument.
 */
public final class OnboardingFlagSetter extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the MutablePreferences argument between create and invokeSuspend; it is null until
     * create assigns it.
     */
    public Object L$0;

    public OnboardingFlagSetter(kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
    }

    @Override // xj.e_2
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create instead of reusing this one, then runs it
        // with Unit as the result. It returns Unit without suspending.
        OnboardingFlagSetter onboardingFlagSetter = (OnboardingFlagSetter) create((androidx.datastore.preferences.core.MutablePreferences) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        onboardingFlagSetter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        OnboardingFlagSetter onboardingFlagSetter = new OnboardingFlagSetter(continuation);
        onboardingFlagSetter.L$0 = obj;
        return onboardingFlagSetter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        androidx.datastore.preferences.core.MutablePreferences mutablePreferences = (androidx.datastore.preferences.core.MutablePreferences) this.L$0;
        androidx.datastore.preferences.core.Preferences.Key preferenceKey = OnboardingActivity.ONBOARDING_COMPLETED;
        Boolean bool = Boolean.TRUE;
        mutablePreferences.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(preferenceKey, "key");
        mutablePreferences.set(preferenceKey, bool);
        return kotlin.Unit.INSTANCE;
    }
}
