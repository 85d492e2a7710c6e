package resetpassword;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.reset_password.ResetPasswordActivity;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;

/**
 * The new-password screen's observers, by kind: 0 the password was changed (back to sign-in),
 * 1 the new password's error, 2 the confirmation's error, 3 a failed call's message, 4 loading.
 */
public final class ResetPasswordObserver implements Observer {
    public final ResetPasswordActivity activity;
    public final int kind;

    public ResetPasswordObserver(ResetPasswordActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (this.kind) {
            case 0:
                Toast.makeText(this.activity, R.string.password_changed, Toast.LENGTH_LONG).show();
                this.activity.startActivity(new Intent(this.activity, SignInActivity.class)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                this.activity.finish();
                return;
            case 1:
                this.activity.getBinding().confirmLayout.setError((String) value);
                return;
            case 2:
                this.activity.getBinding().passwordLayout.setError((String) value);
                return;
            case 3:
                Toast.makeText(this.activity, String.valueOf(value), Toast.LENGTH_LONG).show();
                return;
            default:
                this.activity.getBinding().getRoot().findViewById(R.id.progress_bar)
                        .setVisibility(Boolean.TRUE.equals(value) ? 0 : 8);
        }
    }
}
