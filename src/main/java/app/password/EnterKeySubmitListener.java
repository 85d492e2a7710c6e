/*
 * Submits the forgot-password form from the keyboard: when Enter goes down and the given button is
 * enabled, it calls the activity's sendVerificationCode.
 */
package app.password;

import android.view.KeyEvent;
import android.view.View;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EnterKeySubmitListener implements View.OnKeyListener {
    public final ProgressButton button;
    public final ForgotPasswordActivity activity;

    public EnterKeySubmitListener(ProgressButton button, ForgotPasswordActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View $noName_0, int keyCode, KeyEvent event) {
        int NO_FLAG = ForgotPasswordActivity.NO_FLAG;
        ProgressButton button1 = this.button;
        // These checks throw if the listener was built with a null button or activity.
        Intrinsics.checkNotNullParameter(button1, "$button1");
        ForgotPasswordActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Testing for ACTION_DOWN alone means one Enter press sends the code once, not again on
        // key-up.
        if(event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER && button1.getButtonEnabled()) this$0.sendVerificationCode();
        // Returning false leaves the key event unconsumed, so the view still handles Enter
        // normally.
        return false;
    }
}
