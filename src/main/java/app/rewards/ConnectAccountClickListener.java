/*
 * Handles button clicks on the connect-account screen, with the behaviour chosen by an action code
 * fixed at construction. Action 0 reads the partner from the view model and routes on its account
 * flag and the REWARD_TYPE intent extra. A partner flagged N goes to account linking, a ONE_OFF
 * reward goes to the transaction screen, and an ALWAYS_ON reward first asks for confirmation. Any
 * other action shows the partner dialog built by PartnerNavigation.
 */
package app.rewards;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;
import com.evvemex.aasmartfuel.ui.one_off.ConnectAccountOneOffActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import app.partner.PartnerLearnMoreFragment;

import navigation.PartnerNavigation;

import ui.passcode.ImageBindingAdapters;

public final class ConnectAccountClickListener implements View.OnClickListener {
    public final int action;
    public final ConnectAccountOneOffActivity activity;

    public ConnectAccountClickListener(ConnectAccountOneOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                int activityId = ConnectAccountOneOffActivity.instanceId;
                // Intrinsics.areEqual compares null-safely, so a null flag falls to the else
                // branch. The partner value must already be set, or the getter call throws.
                if (kotlin.jvm.internal.Intrinsics.areEqual(((Partner) activity.getViewModel().partnerData.getValue()).getHasPartnerAccount(), "N")) {
                    // Passes the partner and the incoming REWARD_TYPE to the linking screen
                    // unchanged.
                    activity.startActivity(new Intent(activity, ConnectAccountActivity.class)
                            .putExtra("PARTNER", (Parcelable) activity.getViewModel().partnerData.getValue())
                            .putExtra("REWARD_TYPE", activity.getIntent().getStringExtra("REWARD_TYPE")));
                } else {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(activity.getIntent().getStringExtra("REWARD_TYPE"), "ONE_OFF")) {
                        activity.startActivity(new Intent(activity, OneOffTransactionActivity.class)
                                .putExtra("PARTNER", (Parcelable) activity.getViewModel().partnerData.getValue()));
                    } else if (kotlin.jvm.internal.Intrinsics.areEqual(activity.getIntent().getStringExtra("REWARD_TYPE"), "ALWAYS_ON")) {
                        String name = ((Partner) activity.getViewModel().partnerData.getValue()).getOutlet_name();
                        Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
                        // The listener passed here is ConnectAccountDialogListener action 0, which
                        // sends the opt-in request, and the second listener argument is null. A
                        // REWARD_TYPE other than the two checked values does nothing.
                        ImageBindingAdapters.showAlertDialog(activity, "You’re about to enable Automatic Rewards",
                                "Are you sure you want to enable Automatic Rewards for " + name +
                                        "? (Your Pumpwise discounts will automatically convert to " + partner.getCurrencyInfo() + " as you earn them.)",
                                "Yes","Cancel",true,new ConnectAccountDialogListener(activity, 0),null);
                    }
                }
                return;
            }
            default: {
                int activityId = ConnectAccountOneOffActivity.instanceId;
                // Shows the dialog on the activity's support fragment manager under the tag
                // "dialog".
                PartnerNavigation.newDialog((Partner) activity.getViewModel().partnerData.getValue())
                        .show(activity.getSupportFragmentManager(), "dialog");
                return;
            }
        }
    }

}
