/*
 * Handles three kinds of taps in the automatic reward flow for one partner. Value 0 rewrites the
 * fragment's progress-action layout into a notice that only one automatic reward can be set, then
 * wires its two buttons to new instances of this class with values 1 and 2. Value 1 launches the
 * partner and closes the activity. Any other value shows a confirm dialog for turning off
 * automatic conversion. Value 0 reads and changes the fragment's binding, so that binding must
 * already be set when the tap arrives.
 */
package app.rewards3;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.evvemex.aasmartfuel.ActionDialogClickListener;
import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardFragment;

import app.databinding.ProgressActionBinding;
import app.rewards.RewardPartnerLauncher;
import checks.Preconditions;

public final class AutomaticRewardDialogClickHandler implements View.OnClickListener {
    /**
     * 0 rewrites the layout, 1 opens the partner and anything else asks to turn off; the value is
     * fixed per instance.
     */
    public final int $switch_field;
    public final RewardPartnerAutomaticRewardFragment fragment;
    /**
     * Passed on unchanged to the two handlers that value 0 creates, to the launcher, and to the
     * turn-off dialog's action listener.
     */
    public final Partner partner;

    public AutomaticRewardDialogClickHandler(RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment, Partner partner, int i) {
        this.$switch_field = i;
        this.fragment = rewardPartnerAutomaticRewardFragment;
        this.partner = partner;
    }

    @Override
    public final void onClick(View view) {
        int i = this.$switch_field;
        Partner partner = this.partner;
        RewardPartnerAutomaticRewardFragment rewardPartnerAutomaticRewardFragment = this.fragment;
        switch (i) {
            case 0: {
                // Another automatic reward is already enabled: explain and offer to switch or turn it off
                ProgressActionBinding binding = rewardPartnerAutomaticRewardFragment.binding;
                // binding is read again before each use, and each read must be non-null; if it was
                // never set, the helper is called with the property name instead.
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String title = rewardPartnerAutomaticRewardFragment.getString(R.string.only_one_automatic_reward_can_be_set);
                binding.titleText.setText(title);
                ProgressActionBinding binding2 = rewardPartnerAutomaticRewardFragment.binding;
                if (binding2 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String message = rewardPartnerAutomaticRewardFragment.getString(R.string.you_already_have_an_automatic_reward_enabled);
                binding2.messageText.setText(message);
                ProgressActionBinding binding3 = rewardPartnerAutomaticRewardFragment.binding;
                if (binding3 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String buttonText = rewardPartnerAutomaticRewardFragment.getString(R.string.turn_off_automatic_conversion);
                binding3.continueButton.setText(buttonText);
                ProgressActionBinding binding4 = rewardPartnerAutomaticRewardFragment.binding;
                if (binding4 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // 0 is View.VISIBLE, so the resend button appears here and can act as the second
                // choice.
                binding4.resendButton.setVisibility(0);
                ProgressActionBinding binding5 = rewardPartnerAutomaticRewardFragment.binding;
                if (binding5 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The resend (secondary) button gets case 1, which opens the partner. The continue button
                // gets value 2, which falls to default and asks to turn off. Both handlers carry
                // the same partner as this one.
                AutomaticRewardDialogClickHandler openPartnerHandler = new AutomaticRewardDialogClickHandler(rewardPartnerAutomaticRewardFragment, partner, 1);
                binding5.resendButton.setButtonOnClickListener(openPartnerHandler);
                ProgressActionBinding binding6 = rewardPartnerAutomaticRewardFragment.binding;
                if (binding6 == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                AutomaticRewardDialogClickHandler turnOffHandler = new AutomaticRewardDialogClickHandler(rewardPartnerAutomaticRewardFragment, partner, 2);
                binding6.continueButton.setButtonOnClickListener(turnOffHandler);
                return;
            }
            case 1: {
                Context context = rewardPartnerAutomaticRewardFragment.getContext();
                // Without an attached context nothing is launched and the activity stays open.
                if (context != null) {
                    RewardPartnerLauncher.launch(context, partner, false);
                    // The activity is finished only after the launch call returns, so the current
                    // screen closes after the partner has been started.
                    Activity activity = rewardPartnerAutomaticRewardFragment.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            default: {
                // Reached for value 2 and for any other value besides 0 and 1.
                AlertDialog dialog = new AlertDialog.Builder(rewardPartnerAutomaticRewardFragment.getContext()).create();
                dialog.setTitle(rewardPartnerAutomaticRewardFragment.getString(R.string.turn_off_automatic_conversion));
                // isUber(partner) picks the format argument: the uber_gift_cards string when true,
                // otherwise partner.getCurrencyInfo(). Both fill the same
                // alert_body_disable_auto_convert template.
                dialog.setMessage(DataResponseKt.isUber(partner)
                        ? rewardPartnerAutomaticRewardFragment.getString(R.string.alert_body_disable_auto_convert,
                        rewardPartnerAutomaticRewardFragment.getString(R.string.uber_gift_cards))
                        : rewardPartnerAutomaticRewardFragment.getString(R.string.alert_body_disable_auto_convert, partner.getCurrencyInfo()));
                // -2 is AlertDialog.BUTTON_NEGATIVE (cancel) and -1 is BUTTON_POSITIVE (turn off);
                // the positive action receives both the fragment and the partner.
                dialog.setButton(-2, rewardPartnerAutomaticRewardFragment.getString(R.string.btn_cancel), new DismissDialogClickListener(14));
                dialog.setButton(-1, rewardPartnerAutomaticRewardFragment.getString(R.string.btn_turn_off), new ActionDialogClickListener(4, rewardPartnerAutomaticRewardFragment, partner));
                dialog.show();
                return;
            }
        }
    }
}
