/*
 * Keeps a verification-option label in step with a LiveData value. Mode 0 writes the email option
 * text using the view model's current email and ignores the value it received. Any other mode
 * tests the received value for blankness. A blank value hides the option and the binding's
 * titleText; otherwise both are shown and the SMS option text is filled from the view model's
 * phoneNumber. onChanged casts the value to String, so a non-String value throws
 * ClassCastException.
 */
package app.password;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;

public final class OptionTextObserver implements Observer {

    public final int mode;
    public final TextView optionView;
    public final ChangePasswordActivity activity;

    public OptionTextObserver(TextView optionView, ChangePasswordActivity changePasswordActivity, int mode) {
        this.mode = mode;
        this.optionView = optionView;
        this.activity = changePasswordActivity;
    }

    @Override
    public void onChanged(Object o) {
        // Both branches do the same thing, because updateOptionText switches on the mode itself.
        switch (this.mode) {
            case 0:
                updateOptionText((String) o);
                break;
            default:
                updateOptionText((String) o);
                break;
        }
    }

    public final void updateOptionText(String target) {
        switch (this.mode) {
            case 0:
                // The email is read from the view model rather than the argument, and string
                // concatenation turns a null email into "(null)".
                this.optionView.setText(this.activity.getString(R.string.verification_code_email_option, "(" + this.activity.getViewModel().email.getValue() + ")"));
                break;

            default:
                // The text option and its line are hidden when there is no value
                boolean hiddenCondition = (target == null || kotlin.text.StringsKt.isBlank(target));
                if (hiddenCondition) {
                    if (this.optionView != null)
                        this.optionView.setVisibility(View.GONE);

                    View optionLine = this.activity.getBinding().titleText;
                    if (optionLine != null)
                        optionLine.setVisibility(View.GONE);
                } else {
                    if (this.optionView != null)
                        this.optionView.setVisibility(View.VISIBLE);

                    View optionLine = this.activity.getBinding().titleText;
                    if (optionLine != null)
                        optionLine.setVisibility(View.VISIBLE);

                    if (this.optionView != null)
                        this.optionView.setText(this.activity.getString(R.string.verification_code_txt_option, "(" + this.activity.getViewModel().phoneNumber.getValue() + ")"));
                }
                break;
        }

    }

}
