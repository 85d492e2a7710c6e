/*
 * Handles taps on the screen shown while automatic reward is enabled, with the action picked by a
 * fixed int. Value 0 asks for confirmation before turning off automatic conversion, and 1 shows a
 * RewardDialog. Values 2 to 4 and any other value open the how-to screen with a topic key. The
 * partner used in the dialog text is read from the fragment's view model at tap time.
 */
package app.rewards3;

import android.app.AlertDialog;
import android.view.View;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;

import app.ui.common.ActionClickListener;
import app.ui.dialog.RewardDialog;

public final class RewardEnabledClickHandler implements View.OnClickListener {
    public final int $switch_field;
    public final RewardPartnerAutomaticRewardEnabledFragment fragment;

    public RewardEnabledClickHandler(RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment, int i) {
        this.$switch_field = i;
        this.fragment = rewardPartnerAutomaticRewardEnabledFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$switch_field;
        RewardPartnerAutomaticRewardEnabledFragment rewardPartnerAutomaticRewardEnabledFragment = this.fragment;
        switch (i) {
            case 0: {
                AlertDialog dialog = new AlertDialog.Builder(rewardPartnerAutomaticRewardEnabledFragment.getContext()).create();
                dialog.setTitle(rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.turn_off_automatic_conversion));
                // The partner may still be null here; that case falls through to the else branch.
                Partner partner = (Partner) rewardPartnerAutomaticRewardEnabledFragment.getViewModel().partner.getValue();
                String message;
                if (partner != null && DataResponseKt.isUber(partner)) {
                    message = rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.alert_body_disable_auto_convert,
                            rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.uber_gift_cards));
                } else {
                    Object[] formatArgs = new Object[1];
                    // The partner is read again here, and when it is null the single format
                    // argument is null too.
                    Partner currentPartner = (Partner) rewardPartnerAutomaticRewardEnabledFragment.getViewModel().partner.getValue();
                    formatArgs[0] = currentPartner != null ? currentPartner.getCurrencyInfo() : null;
                    message = rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.alert_body_disable_auto_convert, formatArgs);
                }
                dialog.setMessage(message);
                // -2 is BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; the positive button's listener
                // is built from this fragment.
                dialog.setButton(-2, rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.btn_cancel), new DismissDialogClickListener(12));
                dialog.setButton(-1, rewardPartnerAutomaticRewardEnabledFragment.getString(R.string.btn_turn_off), new ActionClickListener(rewardPartnerAutomaticRewardEnabledFragment, 5));
                // A new dialog is built on each tap, so repeated taps open separate dialogs.
                dialog.show();
                return;
            }
            case 1:
                // The child fragment manager ties the dialog to this fragment under the "dialog"
                // tag.
                new RewardDialog().show(rewardPartnerAutomaticRewardEnabledFragment.getChildFragmentManager(), "dialog");
                return;
            case 2:
                RewardPartnerAutomaticRewardEnabledFragment.navigateToHowTo(rewardPartnerAutomaticRewardEnabledFragment, "learn_about_uber_gift_card");
                return;
            case 3:
                RewardPartnerAutomaticRewardEnabledFragment.navigateToHowTo(rewardPartnerAutomaticRewardEnabledFragment, "learn_about_qantas");
                return;
            case 4:
                RewardPartnerAutomaticRewardEnabledFragment.navigateToHowTo(rewardPartnerAutomaticRewardEnabledFragment, "learn_about_carbonclick");
                return;
            // Any value from 5 upward lands here and opens the chargenet topic.
            default:
                RewardPartnerAutomaticRewardEnabledFragment.navigateToHowTo(rewardPartnerAutomaticRewardEnabledFragment, "learn_about_chargenet");
                return;
        }
    }
}
