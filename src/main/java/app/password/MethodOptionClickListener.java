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
 * the activity and enable the submit button.
 */
public final class MethodOptionClickListener implements View.OnClickListener {

    public final int mode;
    public final ChangePasswordActivity activity;

    public final ProgressButton progressButton;
    public final TextView smsOption;
    public final TextView emailOption;

    public MethodOptionClickListener(ChangePasswordActivity activity, ProgressButton progressButton, TextView smsOption, TextView emailOption, int mode) {
        this.mode = mode;
        this.activity = activity;

        this.progressButton = progressButton;
        this.smsOption = smsOption;
        this.emailOption = emailOption;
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
                smsOption.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.checkable_button_checked_background));
                smsOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange));
                emailOption.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.checkable_button_unchecked_background));
                emailOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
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
                smsOption.setBackground(ContextCompat.getDrawable(applicationContext, R.drawable.checkable_button_checked_background));
                smsOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.orange));
                emailOption.setBackground(ContextCompat.getDrawable(activity.getApplicationContext(), R.drawable.checkable_button_unchecked_background));
                emailOption.setTextColor(ContextCompat.getColor(activity.getApplicationContext(), R.color.black));
                break;
            }
        }

    }
}
