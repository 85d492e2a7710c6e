package com.braze.ui.inappmessage.factories;

import android.view.View;

import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.countdown_reward.CountDownRewardActivity;
import com.evvemex.aasmartfuel.ui.countdown_reward.SelectRewardActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RewardPartnersActivity;
import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.contact.ContactSupportActivity;
import com.evvemex.aasmartfuel.ui.contact.SendFeedbackActivity;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordResultActivity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep0Activity;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordActivity;
import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import app.passcode.PasscodeDialogFragment;
import navigation.PartnerNavigation;
import partner.removal.RemovePartnerDialogListener;
import requests.RequestCodes;

/**
 * The click listener that several screens share: the selector given with the target picks the
 * screen's action. Each screen's case casts the target to that screen.
 */
public final class ScreenActionClickListener implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public ScreenActionClickListener(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 3: {
                // The balance page's messages icon: the dashboard graph's global action to the inbox.
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this.target;
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                        .navigate(com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity.navigateToInbox());
                return;
            }
            case 4: {
                // Add / replace cards footer: scan the new card (TYPE ADD); a card added reloads the list.
                AddReplaceCardsActivity activity = (AddReplaceCardsActivity) this.target;
                activity.startActivityForResult(new Intent(activity, ScanBarcodeActivity.class).putExtra("TYPE", "ADD"), RequestCodes.requestCode);
                return;
            }
            case 6: {
                // Contact support: gets the reCAPTCHA client, then the contact form opens.
                ((ContactSupportActivity) this.target).startContact();
                return;
            }
            case 8: {
                // Send feedback: checks and sends the feedback form.
                ((SendFeedbackActivity) this.target).submitFeedback();
                return;
            }
            case 9: {
                // Countdown reward: "change" opens the reward selection.
                CountDownRewardActivity activity = (CountDownRewardActivity) this.target;
                activity.startActivity(new Intent(activity, SelectRewardActivity.class));
                return;
            }
            case 12: {
                // One-off conversion: "learn more" opens the partner's learn-more sheet.
                OneOffTransactionActivity activity = (OneOffTransactionActivity) this.target;
                Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
                if (partner != null) {
                    PartnerNavigation.newDialog(partner).show(activity.getSupportFragmentManager(), "dialog");
                }
                return;
            }
            case 13: {
                // AA-member passcode dialog: close.
                ((PasscodeDialogFragment) this.target).dismiss();
                return;
            }
            case 14: {
                // Password flows' result screen: its one button leaves it as back does (RESULT_OK).
                ((ChangePasswordResultActivity) this.target).onBackPressed();
                return;
            }
            case 15: {
                // Create account step 0: the country picker.
                ((CreateAccountStep0Activity) this.target).showCountryPicker();
                return;
            }
            case 16: {
                // Reset password: checks the new password and sends it.
                ((ResetPasswordActivity) this.target).submitPassword();
                return;
            }
            case 17: {
                // Remove partner account: asks first; "Remove" sends remove_partner_account.
                RemovePartnerAccountActivity activity = (RemovePartnerAccountActivity) this.target;
                Partner partner = (Partner) activity.getViewModel().partner.getValue();
                new AlertDialog.Builder(activity)
                        .setTitle(partner != null ? partner.getPartnerRemoveButtonText() : null)
                        .setMessage(activity.getString(com.evvemex.aasmartfuel.R.string.remove_partner_account_confirm,
                                partner != null ? partner.getTitle() : ""))
                        .setPositiveButton(com.evvemex.aasmartfuel.R.string.remove, new RemovePartnerDialogListener(activity, 0))
                        .setNegativeButton(com.evvemex.aasmartfuel.R.string.btn_cancel, (dialog, which) -> dialog.dismiss())
                        .show();
                return;
            }
            case 18: {
                // Linked partner accounts: the footer returns to the caller, which opens the rewards tab.
                RewardPartnersActivity activity = (RewardPartnersActivity) this.target;
                activity.setResult(android.app.Activity.RESULT_OK);
                activity.finish();
                return;
            }
            case 19: {
                // Rewards FAQ sheet: the close image dismisses it.
                ((RewardsExtendedFaqFragment) this.target).dismiss();
                return;
            }
            case 20: {
                // Card details: the typed card number goes the way a scanned one does.
                ((CardDetailsActivity) this.target).submitCardNumber();
                return;
            }
            case 22: {
                // Verify account: sends the typed one-time code (or the reset code on the RESET path).
                ((VerifyAccountActivity) this.target).submitCode();
                return;
            }
            case 26:
                // Survey welcome: the agree label toggles the terms box.
                com.eltetix.sdk.ui.views.WelcomeView.onAgreeClick((android.widget.CheckBox) this.target, view);
                return;
            default:
                return;
        }
    }
}
