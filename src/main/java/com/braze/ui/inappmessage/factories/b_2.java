package com.braze.ui.inappmessage.factories;

import android.view.View;

import android.content.Intent;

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
import requests.RequestCodes;

/**
 * The click listener that several screens share: the selector given with the target picks the
 * screen's action. Each screen's case casts the target to that screen.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public b_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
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
            default:
                return;
        }
    }
}
