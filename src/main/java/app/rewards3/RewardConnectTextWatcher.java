/*
 * Re-checks the connect-account form after each text edit and sets the connect button's enabled
 * state from fragment.isFormValid. The action code tells which field this watcher sits on: 0
 * treats the edited text as the account number and reads the email from nameInput, any other value
 * treats it as the email and reads the account number from emailInput. Both checkbox states are
 * read live from the binding each time.
 */
package app.rewards3;

import android.text.Editable;
import android.text.TextWatcher;

import com.evvemex.aasmartfuel.ui.rewards.uber.RewardConnectAccountFragment;

import app.databinding.AbstractAccountBinding;

public final class RewardConnectTextWatcher implements TextWatcher {

    public final int action;

    public final RewardConnectAccountFragment fragment;

    public RewardConnectTextWatcher(final RewardConnectAccountFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are empty, so validation runs once
     * per edit with the final text.
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        if (action == 0) {
            AbstractAccountBinding binding = this.fragment.binding;

            // A null editable becomes an empty string, so isFormValid never gets null here; for
            // example a cleared field passes "".
            String accountNumber = editable != null ? editable.toString() : null;
            if (accountNumber == null) {
                accountNumber = "";
            }

            Editable emailText = this.fragment.binding.nameInput.getText();
            String email = "";
            if (emailText != null) {
                email = emailText.toString();
            }

            boolean emailChecked = this.fragment.binding.emailCheckBox.isChecked();
            boolean termsChecked = this.fragment.binding.termsCheckBox.isChecked();
            boolean valid = this.fragment.isFormValid(accountNumber, email, emailChecked, termsChecked);
            binding.connectButton.setButtonEnabled(valid);
        } else {
            AbstractAccountBinding binding = this.fragment.binding;
            Editable accountText = binding.emailInput.getText();
            String accountNumber = accountText != null ? accountText.toString() : "";

            String email = "";
            if (editable != null) {
                email = editable.toString();
            }

            boolean emailChecked = this.fragment.binding.emailCheckBox.isChecked();
            boolean termsChecked = this.fragment.binding.termsCheckBox.isChecked();
            boolean valid = this.fragment.isFormValid(accountNumber, email, emailChecked, termsChecked);
            binding.connectButton.setButtonEnabled(valid);
        }
    }
}
