/*
 * Closes the dialog it is attached to, whatever action code it was built with. One class serves
 * many dialogs, so the code only tells the call sites apart and never changes the behaviour.
 */
package com.evvemex.aasmartfuel;

import android.content.DialogInterface;

import com.evvemex.aasmartfuel.ui.account.AccountFragment;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;
import com.evvemex.aasmartfuel.ui.rewards.NewRewardsFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerAutomaticRewardEnabledFragment;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;
import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;


/** Dialog button handler that only closes the dialog. */
public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Codes 0 to 19 have their own cases, and any other value falls to default.
     */
    public final int action;

    public DismissDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        // Every branch, including default, ends by dismissing the dialog, so any action value
        // gives the same result.
        switch (action) {
            case 0:
                // Reading this static value does not change what the branch does.
                int passcodeDefaultIndex = PasscodeActivity.defaultIndex;
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                // As in the other cases, the static read here leaves the outcome unchanged: the
                // dialog is dismissed.
                int accountStable = AccountFragment.stable;
                dialogInterface.dismiss();
                return;
            case 4:
                int cardsDefaultValue = AddReplaceCardsActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                dialogInterface.dismiss();
                return;
            case 7:
                int oneOffDefaultValue = OneOffTransactionActivity.DEFAULT_VALUE;
                dialogInterface.dismiss();
                return;
            case 8:
                dialogInterface.dismiss();
                return;
            case 9:
                dialogInterface.dismiss();
                return;
            case 10:
                dialogInterface.dismiss();
                return;
            case 11:
                int newRewardsStable = NewRewardsFragment.stable;
                dialogInterface.dismiss();
                return;
            case 12:
                int rewardEnabledStable = RewardPartnerAutomaticRewardEnabledFragment.stable;
                dialogInterface.dismiss();
                return;
            case 13:
                dialogInterface.dismiss();
                return;
            case 14:
                dialogInterface.dismiss();
                return;
            case 15:
                int oneOffRewardStable = RewardPartnerOneOffRewardFragment.stable;
                dialogInterface.dismiss();
                return;
            case 16:
                int cardDetailsDefaultTab = CardDetailsActivity.Companion;
                dialogInterface.dismiss();
                return;
            case 17:
                dialogInterface.dismiss();
                return;
            case 18:
                int scanDefaultTab = ScanBarcodeActivity.Companion;
                dialogInterface.dismiss();
                return;
            case 19:
                dialogInterface.dismiss();
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
