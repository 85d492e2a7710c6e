/*
 * Reacts to the outcome of a verification-code send on the change-password screen. Mode 0 receives
 * an error string, ignores its text and shows a generic toast. Any other mode receives a
 * CommonResponse, does not inspect it, and opens VerificationCodeActivity. Both paths clear
 * hasPendingChange and hide the button's progress, so ChangePasswordClickListener and
 * MethodOptionClickListener respond to taps again.
 */
package app.password;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

public final class ChangePasswordResultObserver implements Observer {

    public final int mode;
    public final ChangePasswordActivity activity;
    public final ProgressButton progressButton;

    public ChangePasswordResultObserver(ChangePasswordActivity activity, ProgressButton progressButton, int mode) {
        this.mode = mode;

        this.activity = activity;
        this.progressButton = progressButton;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.mode) {
            case 0:
                String it = (String) o;
                Toast.makeText(this.activity.getApplicationContext(), "Something goes wrong, please try again.", Toast.LENGTH_LONG).show();

                // Restore our initial state to allow buttons to be clicked again
                activity.hasPendingChange = false;
                this.progressButton.hideProgress();
                break;

            default:
                CommonResponse response = (CommonResponse) o;

                // Restore our initial state to allow buttons to be clicked again
                activity.hasPendingChange = false;
                this.progressButton.hideProgress();

                Intent intent = new Intent(activity, VerificationCodeActivity.class);
                // The method and its details are whatever MethodOptionClickListener last stored on
                // the activity, for example "sms" and the phone number.
                intent.putExtra("VERIFICATION_METHOD", this.activity.selectedMethod);
                intent.putExtra("VERIFICATION_METHOD_DETAILS", this.activity.selectedMethodDetails);

                // The result of the started screen comes back to the activity's onActivityResult
                // with request code 1111.
                activity.startActivityForResult(intent, 1111);
                break;
        }
    }
}
