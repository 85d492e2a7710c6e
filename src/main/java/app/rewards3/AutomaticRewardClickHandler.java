/*
 * Routes taps on the automatic reward screen to one action, chosen by an int fixed at
 * construction. Value 0 opens the how-to screen with the auto conversion topic. Values 1 and 2
 * both call showEnableAutoConvertDialog on the fragment. Value 3 and any other value go to the
 * connect account screen. Each instance holds one fragment and one value, so each button gets its
 * own listener.
 */
package app.rewards3;

import android.os.Bundle;
import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;

public final class AutomaticRewardClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick and never changes after construction, so one instance always
     * performs the same action.
     */
    public final int $switch_field;
    public final RewardPartnerAutomaticRewardFragment fragment;

    public AutomaticRewardClickHandler(RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment, int i) {
        this.$switch_field = i;
        this.fragment = rewardPartnerAutomaticRewardFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$switch_field;
        RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment = this.fragment;
        switch (i) {
            case 0: {
                // findNavController needs the fragment to sit inside a navigation host, and
                // navigate throws if the action id is not valid from the current destination.
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerAutomaticRewardFragment);
                Bundle bundle = new Bundle();
                bundle.putString("name", "learn_about_auto_conversion");
                navController.navigate(R.id.action_uberAutomaticRewardFragment_to_uberRewardHowToFragment, bundle, null);
                return;
            }
            case 1:
                rewardPartnerAutomaticRewardFragment.showEnableAutoConvertDialog();
                return;
            case 2:
                rewardPartnerAutomaticRewardFragment.showEnableAutoConvertDialog();
                return;
            case 3:
                androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerAutomaticRewardFragment).navigate(R.id.action_uberAutomaticRewardFragment_to_rewardConnectAccountFragment, null, null);
                return;
            default:
                androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerAutomaticRewardFragment).navigate(R.id.action_uberAutomaticRewardFragment_to_rewardConnectAccountFragment, null, null);
                return;
        }
    }
}
