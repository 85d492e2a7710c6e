/*
 * Maps taps on the main reward screen to an action picked by a fixed int. Value 0 shows a
 * RewardDialog, and 1 through 4 open the how-to screen with different topic keys. Value 5 goes to
 * the automatic reward screen, and any other value starts the one-off reward flow. The one-off
 * branch reads the current partner from the fragment's view model and picks its destination from
 * that partner.
 */
package app.rewards3;

import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;

import app.ui.dialog.RewardDialog;

public final class MainRewardClickHandler implements View.OnClickListener {
    public final int $switch_field;
    public final RewardPartnerMainFragment fragment;

    public MainRewardClickHandler(RewardPartnerMainFragment rewardPartnerMainFragment, int i) {
        this.$switch_field = i;
        this.fragment = rewardPartnerMainFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$switch_field;
        RewardPartnerMainFragment rewardPartnerMainFragment = this.fragment;
        switch (i) {
            case 0:
                // The child fragment manager ties the dialog to this fragment, and the "dialog"
                // tag names it within that manager.
                new RewardDialog().show(rewardPartnerMainFragment.getChildFragmentManager(), "dialog");
                return;
            case 1:
                RewardPartnerMainFragment.navigateToHowTo(rewardPartnerMainFragment, "learn_about_uber_gift_card");
                return;
            case 2:
                RewardPartnerMainFragment.navigateToHowTo(rewardPartnerMainFragment, "learn_about_chargenet");
                return;
            case 3:
                RewardPartnerMainFragment.navigateToHowTo(rewardPartnerMainFragment, "learn_about_carbonclick");
                return;
            case 4:
                RewardPartnerMainFragment.navigateToHowTo(rewardPartnerMainFragment, "learn_about_qantas");
                return;
            case 5:
                androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerMainFragment).navigate(R.id.action_uberRewardMainFragment_to_uberAutomaticRewardFragment, null, null);
                return;
            default: {
                // getValue() returns the LiveData's latest value; until a partner has been loaded
                // it is null, and the tap does nothing.
                Partner partner = (Partner) rewardPartnerMainFragment.getViewModel().partner.getValue();
                if (partner != null) {
                    // Partners without a connected account go through the one-off landing screen first
                    if (!DataResponseKt.isUber(partner) && !DataResponseKt.getAccountConnected(partner)) {
                        androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerMainFragment)
                                .navigate(R.id.action_uberRewardMainFragment_to_rewardOneOffLandingFragment, null, null);
                    } else {
                        // Taken when isUber is true or when the partner's account is connected;
                        // either condition skips the landing screen.
                        androidx.navigation.fragment.NavHostFragment.findNavController(rewardPartnerMainFragment).navigate(R.id.action_uberRewardMainFragment_to_uberOneOffRewardFragment, null, null);
                    }
                }
                return;
            }
        }
    }
}
