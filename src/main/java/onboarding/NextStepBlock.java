package onboarding;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.foundation.pager.PagerStateKt;

/**
 * Scrolls the onboarding pager on to the next page.
 */
public final class NextStepBlock extends SuspendLambda implements Function2<CoroutineScope, Continuation, Object> {
    public final OnboardingActivity activity;
    public int label;

    public NextStepBlock(OnboardingActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NextStepBlock(activity, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation continuation) {
        return ((NextStepBlock) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure(result);
                label = 1;
                if (PagerStateKt.animateToNextPage(activity.state, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
                break;
            case 1:
                ResultKt.throwOnFailure(result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
