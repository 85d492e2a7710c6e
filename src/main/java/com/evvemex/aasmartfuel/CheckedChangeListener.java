/*
 * Reacts to a checked-state change by running the branch that the type code picks, against the
 * stored target. Type 0 saves the Touch ID choice to default preferences and, when it is turned
 * on, shows an explanation. Type 1 asks for confirmation before Automatic Rewards are switched on
 * or off. Type 3 and the default pass the change to static handlers on CompetitionView and
 * WelcomeView. Both fields are set once in the constructor and never change.
 */
package com.evvemex.aasmartfuel;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;
import com.eltetix.sdk.ui.views.CompetitionView;
import com.eltetix.sdk.ui.views.WelcomeView;

import partner.removal.RemovePartnerDialogListener;
import ui.passcode.ImageBindingAdapters;

/**
 * One listener class serves several targets, chosen by type. The target must match the type or the
 * cast throws: 0 PasscodeActivity, 1 RemovePartnerAccountActivity, 3 CompetitionView, and
 * any other value a Button.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int type;
    /**
     * Declared as KeyEvent.Callback because activities and views both implement that interface, so
     * this one field can hold every kind of target.
     */
    public final KeyEvent.Callback target;

    public CheckedChangeListener(KeyEvent.Callback target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean z) {
        switch (this.type) {
            case 0: {
                PasscodeActivity activity = (PasscodeActivity) this.target;
                // Writes the touch_id key that PasscodeActivity.updatePasscodeState reads with a
                // default of false; commit writes synchronously, so the next read sees the new
                // value.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putBoolean("touch_id", z);
                editor.commit();
                if (z) {
                    activity.getBinding().titleTxt.setVisibility(View.VISIBLE);
                    activity.getBinding().titleTxt.setText("If Touch ID is enabled you can use this instead of entering your Passcode, but the Passcode will be required when Touch ID authentication fails. A Passcode is needed to manage your account and settings");
                }
                return;
            }
            case 1: {
                RemovePartnerAccountActivity activity = (RemovePartnerAccountActivity) this.target;
                // The flag is consumed so that only one confirmation is shown per change
                if (activity.shouldPrompt) {
                    activity.shouldPrompt = false;
                    if (z) {
                        // The switch's own state is checked again, so the enable dialog opens only
                        // when the toggle really reads as checked.
                        if (activity.getBinding().toggleSwitch.isChecked()) {
                            // The partner value is read twice, once for the outlet name and once
                            // for the currency text, and both casts assume the LiveData holds a
                            // Partner.
                            Object partnerValue = activity.getViewModel().partner.getValue();
                            String outletName = ((Partner) partnerValue).getOutlet_name();
                            Object partnerValue2 = activity.getViewModel().partner.getValue();
                            // The enable dialog's two RemovePartnerDialogListener instances get
                            // codes 1 and 2, and the disable dialog below uses 3 and 4, so each of
                            // the four buttons gets its own code.
                            ImageBindingAdapters.showAlertDialog(activity, "You're about to enable Automatic Rewards",
                                    "Are you sure you want to enable Automatic Rewards for " + outletName
                                    + "? (Your Northwind Rewards discounts will automatically convert to "
                                    + ((Partner) partnerValue2).getCurrencyInfo() + " as you earn them.)", "Yes", "Cancel",
                                    false, new RemovePartnerDialogListener(activity, 1), new RemovePartnerDialogListener(activity, 2));
                        }
                    } else {
                        // Unchecking opens this dialog without re-reading the switch, unlike the
                        // enable path.
                        ImageBindingAdapters.showAlertDialog(activity, "Are you sure you want to disable your Automatic Reward?",
                                "Disabling this will mean that any Northwind Rewards discounts that you accumulate will remain on your balance as cents per litre fuel discounts.",
                                "Yes", "Cancel", false, new RemovePartnerDialogListener(activity, 3), new RemovePartnerDialogListener(activity, 4));
                    }
                }
                return;
            }
            case 3:
                // Forwards the source button and the new state unchanged to the static
                // CompetitionView handler.
                CompetitionView.onTermsChecked((CompetitionView) this.target, buttonView, z);
                return;
            default:
                WelcomeView.onTermsCheckedChanged((Button) this.target, buttonView, z);
                return;
        }
    }
}
