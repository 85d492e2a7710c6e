/*
 * Handles backspace in one box of a multi-box verification-code entry. When Delete goes down in an
 * empty box, it clears the previous box, resets its background and moves focus there. On every
 * Delete press it also disables the verify-code button in the activity's binding.
 */
package app.password;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import text.StringUtils;

public final class OtpKeyListener implements View.OnKeyListener {
    public final EditText currentInput;
    public final EditText previousInput;
    public final VerificationCodeActivity activity;

    public OtpKeyListener(EditText currentInput, EditText previousInput, VerificationCodeActivity activity) {
        this.currentInput = currentInput;
        this.previousInput = previousInput;
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View $noName_0, int keyCode, KeyEvent event) {
        int DEFAULT_VALUE = VerificationCodeActivity.DEFAULT_VALUE;
        EditText current = this.currentInput;
        Intrinsics.checkNotNullParameter(current, "$current");
        VerificationCodeActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the key-down of Delete counts, so one press is handled once.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
            Editable text = current.getText();
            boolean hasText = true;
            // Null text and blank text both count as empty; for example, a box holding only a
            // space still moves focus back.
            boolean null_check = text == null || StringUtils.isBlank(text);
            if (null_check) {
                hasText = false;
            }

            // Backspace on an empty field clears and focuses the previous one.
            if (!hasText) {
                EditText previous = this.previousInput;
                // previousInput may be null, for the first box in the chain; then backspace on an
                // empty box only disables the button.
                if (previous != null) previous.setText(null);
                // The background is reset to the normal OTP style, clearing any other style the
                // previous box had.
                if (previous != null) previous.setBackground(ContextCompat.getDrawable(this$0.getApplicationContext(), R.drawable.otp_input_background));
                if (previous != null) previous.requestFocus();
            }
            // Any deletion leaves the code incomplete, so the button is disabled even when the
            // current box still had a digit.
            this$0.getBinding().verifyCodeButtonLayout.setButtonEnabled(false);
        }
        // Returning false lets the EditText still handle Delete itself and remove the character in
        // the current box.
        return false;
    }
}
