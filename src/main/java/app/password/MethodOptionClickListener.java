package app.password;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;
import java.util.Locale;

/**
 * Mode 0 selects SMS and any other mode selects email. Both store the method and its details on
 * the activity, enable the submit button and highlight the clicked option over the other one.
 */
public final class MethodOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangePasswordActivity activity;

    public final ProgressButton progressButton;
    public final TextView clickedOption;
    public final TextView otherOption;

    public MethodOptionClickListener(ChangePasswordActivity activity, ProgressButton progressButton, TextView clickedOption, TextView otherOption, int mode) {
        this.mode = mode;
        this.activity = activity;

        this.progressButton = progressButton;
        this.clickedOption = clickedOption;
        this.otherOption = otherOption;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                // If we are already sending the verification code message, we don't allow to resend a new message
                if (activity.hasPendingChange)
                    return;

                // Stored lowercase as "sms". ChangePasswordClickListener passes it to
                // sendVerificationCode, and ChangePasswordResultObserver forwards it as
                // VERIFICATION_METHOD.
                String toLowerCase = "SMS".toLowerCase();
                activity.selectedMethod = toLowerCase;
                // String.valueOf turns a null number into the text "null", so the details are
                // never null.
                activity.selectedMethodDetails = String.valueOf(activity.getViewModel().phoneNumber.getValue());

                progressButton.setButtonEnabled(true);
                Context applicationContext = activity.getApplicationContext();
                clickedOption.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.checkable_button_checked_background));
                clickedOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange));
                otherOption.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.checkable_button_unchecked_background));
                otherOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
                break;
            }

            default: {
                // If we are already sending the verification code message, we don't allow to resend a new message
                if (activity.hasPendingChange)
                    return;

                // Stored as "email", the same lowercase form as "sms".
                String toLowerCase2 = "EMAIL".toLowerCase(Locale.ROOT);
                activity.selectedMethod = toLowerCase2;
                // As with SMS, a null address is stored as the text "null".
                activity.selectedMethodDetails = String.valueOf(activity.getViewModel().email.getValue());

                progressButton.setButtonEnabled(true);
                Context applicationContext = activity.getApplicationContext();
                clickedOption.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.checkable_button_checked_background));
                clickedOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange));
                otherOption.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.checkable_button_unchecked_background));
                otherOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
                break;
            }
        }

    }
}
