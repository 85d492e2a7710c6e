/*
 * Reacts to a partner emitted by live data on behalf of an AlwaysOnEnabledFragment sheet, and
 * PartnerRewardClickListener registers it with index 0 or 1. onChanged casts the value to Partner
 * and hands it to onPartnerChanged, where the index chooses the action. Index 0 closes the sheet
 * and opens the partner, either through PartnerNavigation.openPartner or in a new dialog. Any
 * other index closes the sheet and starts RemovePartnerAccountActivity with the partner as an
 * extra.
 */
package app.partner;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;

import navigation.PartnerNavigation;

import checks.Preconditions;

public final class PartnerObserver implements Observer {
    public final int index;
    public final AlwaysOnEnabledFragment fragment;

    public PartnerObserver(AlwaysOnEnabledFragment alwaysOnEnabledFragment, int i) {
        this.index = i;
        this.fragment = alwaysOnEnabledFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        // Both branches call the same method, so the index only matters inside onPartnerChanged.
        switch (this.index) {
            case 0:
                onPartnerChanged((Partner) obj);
                return;
            default:
                onPartnerChanged((Partner) obj);
                return;
        }
    }

    public final void onPartnerChanged(Partner partner) {
        int i = this.index;
        AlwaysOnEnabledFragment alwaysOnEnabledFragment = this.fragment;
        switch (i) {
            case 0:
                // The sheet is closed before the null check, so a null partner still closes it.
                alwaysOnEnabledFragment.dismiss();
                if (partner == null) {
                    return;
                }
                // Partners that pass either DataResponseKt check open directly through openPartner
                // with a false flag. If the fragment has no context, nothing happens and no dialog
                // is shown.
                if (DataResponseKt.isUber(partner) || DataResponseKt.isChargeNet(partner)) {
                    Context context = alwaysOnEnabledFragment.getContext();
                    if (context != null) {
                        PartnerNavigation.openPartner(context, partner, false);
                        return;
                    }
                    return;
                }
                // Other partners get a dialog on the activity's fragment manager under the tag
                // dialog. Here a missing activity is passed to checkNotNull rather than skipped,
                // unlike the context case above.
                DialogFragment newDialog = PartnerNavigation.newDialog(partner);
                FragmentActivity activity = alwaysOnEnabledFragment.getActivity();
                Preconditions.checkNotNull(activity);
                newDialog.show(activity.getSupportFragmentManager(), "dialog");
                return;
            default:
                // The removal screen starts even when the partner is null, a case that index 0
                // returns early on.
                alwaysOnEnabledFragment.dismiss();
                alwaysOnEnabledFragment.startActivity(new Intent(alwaysOnEnabledFragment.getContext(), RemovePartnerAccountActivity.class).putExtra("PARTNER", partner));
                return;
        }
    }
}
