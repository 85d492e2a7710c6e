package resetpassword;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.models.ResetPasswordResponse;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordStep1Activity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

/**
 * Step 1's observers, by kind: 0 the reset code was sent (on to the code screen, RESET path),
 * 1 the field's error, 2 a failed call's message.
 */
public final class ResetPasswordStep1Observer implements Observer {
    public final ResetPasswordStep1Activity activity;
    public final int kind;

    public ResetPasswordStep1Observer(ResetPasswordStep1Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0: {
                ResetPasswordResponse response = (ResetPasswordResponse) value;
                this.activity.startActivity(new Intent(this.activity, VerifyAccountActivity.class)
                        .putExtra("TYPE", "RESET").putExtra("DATA", response));
                return;
            }
            case 1:
                this.activity.getBinding().inputLayout.setError((String) value);
                return;
            default:
                Toast.makeText(this.activity, String.valueOf(value), Toast.LENGTH_LONG).show();
        }
    }
}
