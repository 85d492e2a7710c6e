/*
 * Click handler for the one-off landing screen whose target is picked by the action code given at
 * construction: 0 moves to the connect-account screen without arguments, and any other value opens
 * the how-to screen with a name argument in a Bundle.
 */
package app.rewards3;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffLandingFragment;

public final class OneOffLandingClickListener implements View.OnClickListener {

    /**
     * Fixed per instance, so one listener class can serve several buttons; only 0 is tested, and
     * every other value takes the else branch.
     */
    public final int action;
    public final RewardOneOffLandingFragment fragment;

    public OneOffLandingClickListener(final RewardOneOffLandingFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (action == 0) {
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id
                    .action_rewardOneOffLandingFragment_to_rewardConnectAccountFragment, null, null);
        } else {
            NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
            String key = "name";
            String value = "learn_about_one_off_conversion";
            Bundle args = new Bundle();

            args.putString(key, value);
            navController.navigate(R.id.action_rewardOneOffLandingFragment_to_uberRewardHowToFragment, args, null);
        }
    }
}
