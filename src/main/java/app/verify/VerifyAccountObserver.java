/*
 * Reacts to LiveData changes for a VerifyAccountActivity, with the type given at construction
 * deciding how each value is used. Type 0 shows or hides the progress bar, and type 1 shows a
 * toast. Type 2 opens the password-reset screen with the card details, and any other type shows
 * the text as an error on the email field.
 */
package app.verify;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.ResetPasswordVerificationResponse;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import ui.passcode.ImageBindingAdapters;

public final class VerifyAccountObserver implements Observer {
    public final int type;
    public final VerifyAccountActivity activity;

    public VerifyAccountObserver(VerifyAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        VerifyAccountActivity activity = this.activity;
        switch (type) {
            case 0:
                Boolean loading = (Boolean) obj;
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                checks.Preconditions.checkNotNullExpressionValue(loading, "it");
                // 0 and 8 are View.VISIBLE and View.GONE, so false removes the bar from the layout
                // rather than only hiding it.
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            case 1:
                showMessage((String) obj);
                return;
            case 2:
                ResetPasswordVerificationResponse resetPasswordVerificationResponse = (ResetPasswordVerificationResponse) obj;
                Bundle bundle = new Bundle();
                // The cardholder id and the requested card number are passed as extras under these
                // two keys.
                bundle.putString("CARDHOLDER_ID", resetPasswordVerificationResponse.getCardholderId());
                bundle.putString("CARD_NUMBER", resetPasswordVerificationResponse.getRequestedCardNumber());
                activity.startActivity(new Intent(activity, ResetPasswordActivity.class).putExtras(bundle));
                return;
            default:
                showMessage((String) obj);
                return;
        }
    }

    /**
     * Switches on type again. Type 1 shows a short toast, with null shown as empty text. Every
     * other type, including 3, sets the email field error.
     */
    public final void showMessage(String message) {
        int i = this.type;
        VerifyAccountActivity activity = this.activity;
        switch (i) {
            case 1:
                android.widget.Toast.makeText(activity, message != null ? message : "", android.widget.Toast.LENGTH_SHORT).show();
                return;
            default:
                activity.getBinding().emailLayout.setError(message);
                return;
        }
    }
}
