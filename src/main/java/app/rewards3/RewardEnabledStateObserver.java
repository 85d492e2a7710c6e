/*
 * Observes state for the automatic-reward-enabled screen, with behaviour set by an int fixed at
 * construction. Value 0 navigates back to the main reward screen once the enabled flag turns
 * false. Value 1 shows a one-time error message in the banner. Any other value treats the Boolean
 * as a loading flag that shows or dismisses the spinner dialog. The loadingShown field is
 * per-instance state, so a run of true updates shows at most one spinner from this observer.
 */
package app.rewards3;

import androidx.fragment.app.FragmentManager;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;

import app.databinding.RewardsErrorBindingBase;
import kotlin.jvm.functions.Function1;
import app.ui.loading.LoadingSpinnerDialog;
import checks.Preconditions;
import app.widgets.OneShotValue;

public final class RewardEnabledStateObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int $switch_field;
    public final RewardPartnerAutomaticRewardEnabledFragment fragment;
    /**
     * Holds true from the first true loading update until a later false one, even when a spinner
     * was already visible and no new show was made.
     */
    private boolean loadingShown;

    public RewardEnabledStateObserver(RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment, int i) {
        super(1);
        this.$switch_field = i;
        this.fragment = rewardPartnerAutomaticRewardEnabledFragment;
    }

    /**
     * invoke calls this for value 0 and for values 2 and up, but never for value 1. state must be
     * non-null, since both branches unbox it.
     */
    public final void onStateChanged(Boolean state) {
        int i = this.$switch_field;
        RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment = this.fragment;
        switch (i) {
            case 0:
                // Automatic reward no longer enabled: go back to the main reward screen
                if (!state) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerAutomaticRewardEnabledFragment)
                            .navigate(R.id.action_uberAutomaticRewardEnabledFragment_to_uberRewardMainFragment, null, null);
                }
                return;
            default:
                // Show or hide the loading spinner
                if (state) {
                    // Checking isVisible first keeps a second spinner from being shown under the
                    // same "loading" tag while one is already up. It also avoids hiding a spinner
                    // that is not showing. The shown flag covers a show that is still pending.
                    if (!loadingShown && !((LoadingSpinnerDialog) rewardPartnerAutomaticRewardEnabledFragment.loadingDialog.getValue()).isVisible()) {
                        LoadingSpinnerDialog loadingSpinnerDialog = (LoadingSpinnerDialog) rewardPartnerAutomaticRewardEnabledFragment.loadingDialog.getValue();
                        FragmentManager parentFragmentManager = rewardPartnerAutomaticRewardEnabledFragment.getParentFragmentManager();
                        loadingSpinnerDialog.show(parentFragmentManager, "loading");
                    }
                    // Set even when show was skipped, so a later false still dismisses the
                    // spinner. For the updates true, true, false, the first shows the spinner, the
                    // second is skipped and the third dismisses it.
                    loadingShown = true;
                } else if (loadingShown || ((LoadingSpinnerDialog) rewardPartnerAutomaticRewardEnabledFragment.loadingDialog.getValue()).isVisible()) {
                    ((LoadingSpinnerDialog) rewardPartnerAutomaticRewardEnabledFragment.loadingDialog.getValue()).dismiss();
                    // Cleared after dismiss, so another false does nothing unless the spinner is
                    // visible again.
                    loadingShown = false;
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.$switch_field) {
            case 0:
                onStateChanged((Boolean) obj);
                return unit;
            case 1: {
                String message = (String) ((OneShotValue) obj).take();
                if (message != null) {
                    RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment = this.fragment;
                    // The banner is changed only while the fragment has a context; without one,
                    // the message is taken and then dropped.
                    if (rewardPartnerAutomaticRewardEnabledFragment.getContext() != null) {
                        RewardsErrorBindingBase binding = rewardPartnerAutomaticRewardEnabledFragment.binding;
                        if (binding == null) {
                            Preconditions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding.errorBanner.setErrorMessage(message);
                        RewardsErrorBindingBase binding2 = rewardPartnerAutomaticRewardEnabledFragment.binding;
                        if (binding2 == null) {
                            Preconditions.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding2.errorBanner.show();
                    }
                }
                return unit;
            }
            default:
                onStateChanged((Boolean) obj);
                return unit;
        }
    }
}
