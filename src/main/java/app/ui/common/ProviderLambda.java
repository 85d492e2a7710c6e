package app.ui.common;

import androidx.lifecycle.ViewModelProvider;

import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffLandingFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffSuccessFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardGiftCardFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardPendingGiftCardFragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The view-model factory producers of the screens, one class for all; {@code id} names the screen
 * whose producer this is. Every screen gets the factory that ViewModelFactories shares.
 */
@SuppressWarnings("rawtypes")
public final class ProviderLambda extends Lambda implements Function0 {

    public final int id;
    public final Object value;

    public ProviderLambda(Object value, int id) {
        super(0);
        this.id = id;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Object value = this.value;
        switch (id) {
            case 4:
                return ViewModelFactories.getViewModelStore((NewRewardsFragment) value);
            case 5:
                return ViewModelFactories.getViewModelStore((RewardsExtendedFaqFragment) value);
            case 6:
                return ViewModelFactories.getViewModelStore((RewardConnectAccountFragment) value);
            case 7:
                return ViewModelFactories.getViewModelStore((RewardOneOffLandingFragment) value);
            case 8:
                return ViewModelFactories.getViewModelStore((RewardOneOffSuccessFragment) value);
            case 9:
                return ViewModelFactories.getViewModelStore((RewardPartnerAutomaticRewardEnabledFragment) value);
            case 10:
                return ViewModelFactories.getViewModelStore((RewardPartnerAutomaticRewardFragment) value);
            case 11:
                return ViewModelFactories.getViewModelStore((RewardPartnerMainFragment) value);
            case 12:
                return ViewModelFactories.getViewModelStore((RewardPartnerOneOffRewardFragment) value);
            case 13:
                return ViewModelFactories.getViewModelStore((UberRewardGiftCardFragment) value);
            case 14:
                return ViewModelFactories.getViewModelStore((UberRewardPendingGiftCardFragment) value);
            default:
                // Kinds 1, 2 and 15 (the dashboard, the home screen and the year-in-review page):
                // the owner is only null-checked.
                Intrinsics.checkNotNullParameter(value, "<this>");
                return (ViewModelProvider.Factory) ViewModelFactories.lazyViewModelFactory.getValue();
        }
    }
}
