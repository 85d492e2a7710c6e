package signin;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.ui.sign_in.SignInActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

/**
 * The sign-in screen's observers: 0 email error, 1 loading, 2 password error, 3 accepted sign-in
 * (opens the one-time code screen, request 1000), 4 message.
 */
public final class SignInObserver implements Observer<Object> {
    public final SignInActivity activity;
    public final int kind;

    public SignInObserver(SignInActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SignInActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.getBinding().nameInputLayout.setError((String) value);
                return;
            case 1:
                View progressBar = activity.findViewById(R.id.progress_bar);
                progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            case 2:
                activity.getBinding().phoneInputLayout.setError((String) value);
                return;
            case 3:
                SendVerificationResponse response = (SendVerificationResponse) value;
                Intent intent = new Intent(activity, VerifyAccountActivity.class)
                        .putExtra("BARCODE", response.getCardNumber())
                        .putExtra("DATA", response);
                activity.startActivityForResult(intent, 1000);
                return;
            default:
                Toast.makeText(activity, (String) value, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
