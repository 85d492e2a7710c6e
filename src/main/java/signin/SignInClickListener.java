package signin;

import android.content.Intent;
import android.view.View;

import com.evvemex.aasmartfuel.ui.password_management.ForgotPasswordActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;

/**
 * The sign-in screen's buttons: 0 signs in with a physical card (scan it), 1 opens forgot password,
 * 2 submits email and password.
 */
public final class SignInClickListener implements View.OnClickListener {
    public final SignInActivity activity;
    public final int action;

    public SignInClickListener(SignInActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, ScanBarcodeActivity.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, ForgotPasswordActivity.class));
                return;
            default:
                this.activity.getViewModel().signIn();
                return;
        }
    }
}
