/*
 * Resets the forgot-password form when the user picks a way to receive the code. The mode fixed at
 * construction picks the VerificationMethod stored on the activity, which ResetResultObserver
 * later reads. It also picks the input's hint and keyboard type. Each branch also disables the
 * submit button, unchecks both radio buttons it holds and empties the input. The branches differ
 * only in method, hint string and input type.
 */
package app.password;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.ForgotPasswordActivity;

import kotlin.jvm.internal.Intrinsics;

// Switches the forgot-password form to SMS (mode 0), e-mail (mode 1) or card (other modes).
public final class MethodSelectListener implements View.OnClickListener {
    public final int mode;
    public final ForgotPasswordActivity activity;
    public final ProgressButton button;
    public final RadioButton cardOption;
    public final RadioButton emailOption;
    public final EditText input;

    /**
     * Which radio buttons are passed in decides which ones get unchecked, so each option's
     * listener must be built with the other two options.
     */
    public MethodSelectListener(ForgotPasswordActivity activity, ProgressButton button, RadioButton cardOption, RadioButton emailOption, EditText input, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.button = button;
        this.cardOption = cardOption;
        this.emailOption = emailOption;
        this.input = input;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        RadioButton option_card = this.cardOption;
        RadioButton option_phone = this.emailOption;
        EditText input = this.input;
        ProgressButton button1 = this.button;
        ForgotPasswordActivity this$0 = this.activity;
        switch (mode) {
            case 0: {
                int NO_FLAG1 = ForgotPasswordActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(button1, "$button1");
                Intrinsics.checkNotNullParameter(option_card, "$option_card");
                Intrinsics.checkNotNullParameter(option_phone, "$option_email");
                Intrinsics.checkNotNullParameter(input, "$input");
                // Setting selectedMethod decides later whether the reset response's error text is
                // forwarded and which method name goes to the verification screen.
                this$0.selectedMethod = VerificationMethod.SMS;
                // The button is disabled because the field is emptied below and holds nothing to
                // submit yet.
                button1.setButtonEnabled(false);
                option_card.setChecked(false);
                option_phone.setChecked(false);
                input.setHint(this$0.getString(R.string.phone_hint));
                // Input type 3 is InputType.TYPE_CLASS_PHONE, so the phone dial-pad keyboard is
                // shown.
                input.setInputType(3);
                // Clearing the text drops any value typed for the previous method, such as an
                // e-mail left in a phone field.
                input.setText(null);
                return;
            }
            case 1: {
                int NO_FLAG2 = ForgotPasswordActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(button1, "$button1");
                Intrinsics.checkNotNullParameter(option_card, "$option_card");
                Intrinsics.checkNotNullParameter(option_phone, "$option_phone");
                Intrinsics.checkNotNullParameter(input, "$input");
                this$0.selectedMethod = VerificationMethod.EMAIL;
                button1.setButtonEnabled(false);
                option_card.setChecked(false);
                option_phone.setChecked(false);
                input.setHint(this$0.getString(R.string.email_hint));
                // Input type 1 is InputType.TYPE_CLASS_TEXT, a general text keyboard for the
                // e-mail address.
                input.setInputType(1);
                input.setText(null);
                return;
            }
            default: {
                int NO_FLAG3 = ForgotPasswordActivity.NO_FLAG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(button1, "$button1");
                Intrinsics.checkNotNullParameter(option_card, "$option_phone");
                Intrinsics.checkNotNullParameter(option_phone, "$option_email");
                Intrinsics.checkNotNullParameter(input, "$input");
                this$0.selectedMethod = VerificationMethod.CARD;
                button1.setButtonEnabled(false);
                option_card.setChecked(false);
                option_phone.setChecked(false);
                input.setHint(this$0.getString(R.string.card_hint));
                // Input type 2 is InputType.TYPE_CLASS_NUMBER, a digits-only keyboard for the card
                // number; any mode other than 0 or 1 lands here.
                input.setInputType(2);
                input.setText(null);
                return;
            }
        }
    }
}
