/*
 * Click handler for the one-off success screen; each instance serves one button, its behaviour
 * fixed by the int given to the constructor and held in action.
 */
package app.rewards3;

import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffSuccessFragment;

/**
 * Action 0 calls fragment.dismiss(). Any other value navigates to the partner main screen without
 * arguments.
 */
public final class OneOffSuccessClickListener implements View.OnClickListener {

    public final int action;
    public final RewardOneOffSuccessFragment fragment;

    public OneOffSuccessClickListener(final RewardOneOffSuccessFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (action == 0) {
            fragment.dismiss();
        } else {
            // findNavController throws IllegalStateException if the fragment is not hosted under a
            // NavHostFragment, so this click must arrive while the fragment is attached.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_rewardOneOffSuccessFragment_to_rewardPartnerMainFragment, null, null);
        }
    }
}
