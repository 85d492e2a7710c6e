package callbacks;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The loading flag of the code screen (kind 9): while a request runs the verify button shows its
 * spinner and resend takes no clicks; afterwards both are back. Observes the flag itself.
 */
public final class LoadingCallback extends Lambda implements Function1, Observer {
    public final int kind;
    public final ProgressButton verifyButton;
    public final Button resendButton;
    public final Object owner;

    public LoadingCallback(int kind, ProgressButton verifyButton, Button resendButton, Object owner) {
        super(1);
        this.kind = kind;
        this.verifyButton = verifyButton;
        this.resendButton = resendButton;
        this.owner = owner;
    }

    @Override
    public Object invoke(Object value) {
        boolean loading = Boolean.TRUE.equals(value);
        if (loading) {
            this.verifyButton.showProgress();
        } else {
            this.verifyButton.hideProgress();
        }
        this.resendButton.setEnabled(!loading);
        return Unit.INSTANCE;
    }

    @Override
    public void onChanged(Object value) {
        invoke(value);
    }
}
