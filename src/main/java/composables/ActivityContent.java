package composables;

import android.os.Build;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.foundation.pager.PagerStateKt;
import androidx.compose.runtime.Composer;

import app.onboarding.EnableLocationClickAction;
import app.onboarding.EnableNotificationClickAction;
import app.onboarding.LaterClickAction;
import app.onboarding.LearnMoreClickAction;
import app.onboarding.OnboardingAction;
import app.onboarding.OnboardingContentKt;

import com.evvemex.aasmartfuel.ui.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Composable content that an activity sets with setContent. kind 8: the onboarding pager of
 * OnboardingActivity (target), whose state the activity keeps for its back handling.
 */
public final class ActivityContent extends Lambda<Unit> implements Function2<Composer, Integer, Unit> {
    public final Object target;
    public final int kind;

    public ActivityContent(Object target, int kind) {
        super(2);
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Nothing of this content is read from its arguments: it is skipped when the composer can.
        if ((changed & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        OnboardingActivity activity = (OnboardingActivity) target;
        // Splash, four intro pages and the location page; the notification page only where the
        // notification permission is asked for (app and device on API 33 or above).
        int pageCount = activity.isEnabled() && Build.VERSION.SDK_INT >= 33 ? 7 : 6;
        PagerState state = PagerStateKt.rememberPagerState(0, 0f, new PageCount(pageCount), composer, 0, 0);
        activity.state = state;
        OnboardingContentKt.OnboardingContent(state, new OnboardingAction(activity, 0), new OnboardingAction(activity, 1),
                new LearnMoreClickAction(activity), new EnableLocationClickAction(activity),
                new EnableNotificationClickAction(activity), new LaterClickAction(activity), composer, 0);
        return Unit.INSTANCE;
    }

    /** The pager's page count. */
    public static final class PageCount extends Lambda<Integer> implements Function0<Integer> {
        public final int count;

        public PageCount(int count) {
            super(0);
            this.count = count;
        }

        @Override
        public final Integer invoke() {
            return count;
        }
    }
}
