/*
 * Drives one box of a six-box one-time code entry. After each edit, an emptied box gets the plain
 * background. A box holding exactly six characters, as after a paste, has its characters copied
 * one per box into input1 to input6, and then the verify button is clicked. Otherwise the box gets
 * the entered background and focus moves to the next box, or the verify button is clicked when
 * there is no next box.
 */
package app.password;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import androidx.core.content.ContextCompat;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.password_management.VerificationCodeActivity;

import app.databinding.VerificationCodeBinding2;

public final class OtpTextWatcher implements TextWatcher {

    public final VerificationCodeActivity activity;

    public final EditText currentBox, nextBox;

    public OtpTextWatcher(EditText currentBox, EditText nextBox, VerificationCodeActivity activity) {
        this.activity = activity;

        this.currentBox = currentBox;
        this.nextBox = nextBox;
    }

    @Override
    public void afterTextChanged(Editable s) {
        CharSequence charSequence;

        VerificationCodeBinding2 binding = this.activity.getBinding();
        // A null Editable and a zero-length one both count as empty, which is where deleting a
        // digit lands.
        boolean isEmpty = s == null || ((charSequence = s.toString()) == null || charSequence.length() == 0);

        if (isEmpty) {
            this.currentBox.setBackground(ContextCompat.getDrawable(this.activity.getApplicationContext(), R.drawable.otp_input_background));
        } else {
            // Only a length of exactly 6 counts as a full code; lengths from 1 to 5 take the
            // single-box path below.
            boolean completeOTPCodeEnteredFromIntention = (s != null && s.toString() != null && s.toString().length() == 6);

            if (completeOTPCodeEnteredFromIntention) {
                // A full code was pasted: spread it over the six boxes and submit
                binding.input1.setText(String.valueOf(s.charAt(0)));
                binding.input2.setText(String.valueOf(s.charAt(1)));
                binding.input3.setText(String.valueOf(s.charAt(2)));
                binding.input4.setText(String.valueOf(s.charAt(3)));
                binding.input5.setText(String.valueOf(s.charAt(4)));
                binding.input6.setText(String.valueOf(s.charAt(5)));

                ((Button) binding.verifyCodeButtonLayout.findViewById(R.id.button)).performClick();
            } else {
                // A null nextBox marks the last box, so filling that box submits the code.
                if (this.nextBox == null)
                    ((Button) binding.verifyCodeButtonLayout.findViewById(R.id.button)).performClick();
                else
                    this.nextBox.requestFocus();

                // The entered background is set even when the click above has already submitted.
                this.currentBox.setBackground(ContextCompat.getDrawable(
                        this.activity.getApplicationContext(),
                        R.drawable.otp_input_background_entered
                ));
            }
        }
    }


    /**
     * Only the text after the change is needed, so this callback and onTextChanged do nothing.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

}
