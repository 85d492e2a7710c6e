/*
 * Routes each click on the fragment's views to one action, chosen by the numeric kind fixed at
 * construction. The fragment creates one listener per view in onViewCreated. On click, the switch
 * does one of four things: closes the screen through the host activity's back handling, opens a
 * FAQ dialog, refreshes the fragment's agree-button state, or records acceptance in default shared
 * preferences and launches SDKActivity. The listener holds the fragment, so each action reads the
 * fragment's current activity and fields at click time.
 */
package eltetix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;

import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;
import com.evvemex.aasmartfuel.ui.rewards.eltetix.SDKActivity;

import checks.Preconditions;

/**
 * Click handler for ElteTixFragment views. Kinds 0 to 4 are the icon, the FAQ button, the two
 * check boxes and the agree button, matching the numbers wired in onViewCreated.
 */
public final class ElteTixClickListener implements View.OnClickListener {
    // Selects which of the fragment's click actions runs.
    public final int kind;
    /**
     * The owning fragment; actions read its activity, binding and view model when the click
     * arrives, not when the listener is built.
     */
    public final ElteTixFragment fragment;

    public ElteTixClickListener(ElteTixFragment elteTixFragment, int kind) {
        this.kind = kind;
        this.fragment = elteTixFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        ElteTixFragment elteTixFragment = this.fragment;
        // Any kind other than 0 to 3 falls to the default branch, so an unrecognised number
        // behaves as the agree button.
        switch (i) {
            case 0:
                int i2 = ElteTixFragment.TAG_INDEX;
                Preconditions.checkParameterNotNull(elteTixFragment, "this$0");
                ComponentActivity activity = elteTixFragment.getActivity();
                // getActivity returns null once the fragment is detached; the click is then
                // ignored instead of throwing.
                if (activity != null) {
                    activity.onBackPressed();
                    return;
                }
                return;
            case 1:
                int i3 = ElteTixFragment.TAG_INDEX;
                Preconditions.checkParameterNotNull(elteTixFragment, "this$0");
                RewardsExtendedFaqFragment rewardsExtendedFaqFragment = new RewardsExtendedFaqFragment();
                Bundle bundle = new Bundle();
                // The topic string reaches the dialog as its fragment arguments under the "name"
                // key; the tag passed to show names the dialog in the fragment manager.
                bundle.putString("name", "learn_about_smart_surveys");
                rewardsExtendedFaqFragment.setArguments(bundle);
                FragmentActivity activity2 = elteTixFragment.getActivity();
                if (activity2 != null) {
                    rewardsExtendedFaqFragment.show(activity2.getSupportFragmentManager(), "RewardsExtendedFaqFragmentTag");
                    return;
                }
                return;
            // Both check boxes share one action: each click re-evaluates the agree button, so the
            // order of ticking does not matter.
            case 2:
                int i4 = ElteTixFragment.TAG_INDEX;
                Preconditions.checkParameterNotNull(elteTixFragment, "this$0");
                elteTixFragment.updateAgreeButton();
                return;
            case 3:
                int i5 = ElteTixFragment.TAG_INDEX;
                Preconditions.checkParameterNotNull(elteTixFragment, "this$0");
                elteTixFragment.updateAgreeButton();
                return;
            default:
                int i6 = ElteTixFragment.TAG_INDEX;
                Preconditions.checkParameterNotNull(elteTixFragment, "this$0");
                // Agreeing before onViewCreated has assigned the view model throws here, and
                // nothing is saved or started.
                if (elteTixFragment.viewModel == null) {
                    Preconditions.throwUninitialized("viewModel");
                    throw null;
                }
                Context requireContext = elteTixFragment.requireContext();
                Preconditions.checkExpressionNotNull(requireContext, "requireContext()");
                SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(requireContext).edit();
                // Same key that ElteTixResultObserver reads to skip the terms screen on later
                // loads.
                edit.putBoolean("eltetix_survyes_tcs_accept", true);
                // commit writes synchronously, so the flag is stored before SDKActivity starts,
                // and any later load that checks it sees the acceptance.
                edit.commit();
                elteTixFragment.startActivity(new Intent(elteTixFragment.requireContext(), SDKActivity.class));
                return;
        }
    }
}
