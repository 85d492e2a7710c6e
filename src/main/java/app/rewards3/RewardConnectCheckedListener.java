/*
 * Re-evaluates the connect-account form each time one of its two checkboxes changes and enables or
 * disables the connect button to match. The action code says which checkbox this instance watches:
 * for 0 the new state b stands for the email checkbox, otherwise for the terms checkbox, while the
 * other box and both text fields are read fresh from the fragment's binding and passed to
 * fragment.isFormValid. RewardConnectTextWatcher applies the same check on text edits through the
 * same binding.
 */
package app.rewards3;

import android.text.Editable;
import android.widget.CompoundButton;

import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;

import app.databinding.AbstractAccountBinding;

public final class RewardConnectCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final int action;

    public final RewardConnectAccountFragment fragment;

    public RewardConnectCheckedListener(final RewardConnectAccountFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean b) {
        // The new state b is used directly rather than re-read from the view, so the check sees
        // the value that triggered the callback.
        if (action == 0) {
            AbstractAccountBinding binding = fragment.binding;
            Editable accountText = binding.emailInput.getText();
            CharSequence accountChars = accountText != null ? accountText.toString() : null;
            // Text from emailInput becomes the account number and nameInput supplies the email; a
            // null Editable yields an empty string rather than null.
            String accountNumber = accountChars != null ? accountChars.toString() : "";
            Editable emailText = fragment.binding.nameInput.getText();
            String email = "";
            if (emailText != null) {
                CharSequence emailChars = emailText.toString();
                if (emailChars != null) {
                    email = emailChars.toString();
                }
            }
            boolean termsChecked = fragment.binding.termsCheckBox.isChecked();

            boolean valid = this.fragment.isFormValid(accountNumber, email, b, termsChecked);
            binding.connectButton.setButtonEnabled(valid);
        } else {
            AbstractAccountBinding binding = fragment.binding;
            Editable accountText = binding.emailInput.getText();
            CharSequence accountChars = accountText != null ? accountText.toString() : null;
            String accountNumber = accountChars != null ? accountChars.toString() : "";

            Editable emailText = fragment.binding.nameInput.getText();
            String email = "";
            if (emailText != null) {
                CharSequence emailChars = emailText.toString();
                if (emailChars != null) {
                    email = emailChars.toString();
                }
            }
            boolean emailChecked = fragment.binding.emailCheckBox.isChecked();
            boolean valid = this.fragment.isFormValid(accountNumber, email, emailChecked, b);
            binding.connectButton.setButtonEnabled(valid);
        }
    }
}
