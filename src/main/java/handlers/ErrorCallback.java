package handlers;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import adapters.TextBindingAdapters;
import app.password.ErrorSlideInListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * An error text of the code screen (kind 5): shown as link text in the error banner, which slides
 * in once laid out. Observes the error LiveData itself.
 */
public final class ErrorCallback extends Lambda implements Function1, Observer {
    public final VerificationCodeActivity activity;
    public final int kind;

    public ErrorCallback(VerificationCodeActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        String message = value == null ? "" : value.toString();
        TextView errorMessage = this.activity.getBinding().errorMessage;
        errorMessage.setText(TextBindingAdapters.toLinkText(message));
        errorMessage.setMovementMethod(LinkMovementMethod.getInstance());
        errorMessage.getViewTreeObserver().addOnGlobalLayoutListener(
                new ErrorSlideInListener(errorMessage, this.activity.getBinding().errorMessageContainer));
        return Unit.INSTANCE;
    }

    @Override
    public void onChanged(Object value) {
        invoke(value);
    }
}
