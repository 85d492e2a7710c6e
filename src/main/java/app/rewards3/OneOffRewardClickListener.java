/*
 * Handles taps on the one-off conversion screen, with the constructor's kind picking the action.
 * Kind 0 builds and shows a confirmation dialog. Its message is assembled from the fragment's
 * minimum text, the partner's currency info and the slider position, and its confirm button hands
 * control to an ActionClickListener on the same fragment. Every other kind opens the how-to screen
 * on the one-off conversion topic.
 */
package app.rewards3;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;

import app.ui.common.ActionClickListener;

import java.text.DecimalFormat;
import java.text.Format;

public final class OneOffRewardClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Only 0 is told apart, so any other value opens the how-to
     * screen.
     */
    public final int kind;
    public final RewardPartnerOneOffRewardFragment fragment;

    public OneOffRewardClickListener(RewardPartnerOneOffRewardFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RewardPartnerOneOffRewardFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AlertDialog dialog = new AlertDialog.Builder(fragment.getContext()).create();
                // The partner is read from the view model at tap time, so a null partner gets the
                // message without the isUber wording.
                Partner partner = (Partner) fragment.getViewModel().partner.getValue();
                String message;
                if (partner != null && DataResponseKt.isUber(partner)) {
                    // Uber conversions also require accepting Uber's terms
                    String minText = "a " + fragment.binding.minText.getText();
                    Partner currentPartner = (Partner) fragment.getViewModel().partner.getValue();
                    // The slider position is formatted to two decimals, so a progress of 25.5
                    // becomes "$25.50". The currency info is passed as null when no partner is
                    // loaded.
                    Format format = new DecimalFormat("#0.00");
                    String progress = "$" + format.format(Float.valueOf(fragment.binding.seekBar.getProgress()));
                    message = fragment.getString(R.string.alert_body_oneoff_convert, minText, currentPartner != null ? currentPartner.getCurrencyInfo() : null, progress) + " " + fragment.getString(R.string.you_also_acknowledge_and_accept_uber_tc);
                } else {
                    // Without the isUber terms, the minimum text goes into the message as shown,
                    // with no "a " prefix.
                    String minText = fragment.binding.minText.getText().toString();
                    Partner currentPartner = (Partner) fragment.getViewModel().partner.getValue();
                    Format format = new DecimalFormat("#0.00");
                    String progress = "$" + format.format(Float.valueOf(fragment.binding.seekBar.getProgress()));
                    message = fragment.getString(R.string.alert_body_oneoff_convert, minText, currentPartner != null ? currentPartner.getCurrencyInfo() : null, progress);
                }
                dialog.setTitle(fragment.getString(R.string.alert_title_uber_oneoff_convert));
                dialog.setMessage(message);
                // -2 and -1 are the dialog's negative and positive button slots. Cancel only
                // dismisses, while confirm passes control back to the fragment.
                dialog.setButton(-2, fragment.getString(R.string.btn_cancel), new DismissDialogClickListener(15));
                dialog.setButton(-1, fragment.getString(R.string.lbl_Confirm), new ActionClickListener(fragment, 7));
                dialog.show();
                return;
            }
            default: {
                // Any kind but 0 lands here. The name argument tells the how-to screen which topic
                // to show.
                androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putString("name", "learn_about_one_off_conversion");
                navController.navigate(R.id.action_uberOneOffRewardFragment_to_uberRewardHowToFragment, bundle, null);
                return;
            }
        }
    }
}
