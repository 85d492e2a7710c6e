/*
 * Starts the new-password screen once a password-reset response arrives, as a one-argument Kotlin
 * function. A caller passes a ResetPasswordResponse to invoke, which hands it to handleResponse.
 * That method hides the button's progress indicator and starts CreateNewPasswordActivity with
 * request code 1112. Mode 0 sends only the response token; every other mode also sends the
 * activity's card number and verification code and the response's card holder id.
 */
package app.password;

import android.content.Intent;

import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CreatePasswordNavigator extends Lambda implements Function1 {
    public final int mode;
    public final VerificationCodeActivity activity;
    public final ProgressButton button;

    public CreatePasswordNavigator(VerificationCodeActivity activity, ProgressButton button, int mode) {
        // Arity 1 matches the single argument that invoke accepts.
        super(1);
        this.mode = mode;
        this.activity = activity;
        this.button = button;
    }

    /**
     * The progress indicator is hidden before the next screen is started, so the button does not
     * stay busy when the user comes back with request code 1112.
     */
    public final void handleResponse(ResetPasswordResponse response) {
        int mode = this.mode;
        ProgressButton button = this.button;
        VerificationCodeActivity activity = this.activity;
        switch (mode) {
            case 0: {
                int DEFAULT_VALUE = VerificationCodeActivity.DEFAULT_VALUE;
                activity.getClass();
                button.hideProgress();
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), CreateNewPasswordActivity.class).putExtra("TOKEN", response.getToken()), 1112);
                break;
            }
            default: {
                int DEFAULT_VALUE = VerificationCodeActivity.DEFAULT_VALUE;
                activity.getClass();
                button.hideProgress();
                // Card number and verification code are read from the activity at call time, so
                // they must already be set before the response arrives.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), CreateNewPasswordActivity.class).putExtra("USER_CARD_NUMBER", activity.cardNumber).putExtra("CARD_HOLDER_ID", response.getCardHolderId()).putExtra("VERIFICATION_CODE", activity.verificationCode).putExtra("TOKEN", response.getToken()), 1112);
                break;
            }
        }
    }
    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                handleResponse((ResetPasswordResponse) obj);
                break;
            default:
                handleResponse((ResetPasswordResponse) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
