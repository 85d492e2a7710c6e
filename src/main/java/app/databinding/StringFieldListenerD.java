/*
 * Inverse-binding listener for a profile edit form. Each onChange reads the current string of the
 * edit text picked by index and stores it in the view model's email or phone LiveData, provided
 * that both exist.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;

/**
 * Copies one account field's text into its view model LiveData; index 0 is email and any other
 * index is phone.
 */
public final class StringFieldListenerD implements InverseBindingListener {
    /**
     * Fixed at construction, and only 0 is treated as a special case.
     */
    public final int index;
    public final ProfileEditBinding target;

    public StringFieldListenerD(ProfileEditBinding profileEditBinding, int index) {
        this.index = index;
        this.target = profileEditBinding;
    }

    @Override
    public void onChange() {
        int fieldIndex = this.index;
        // The ProfileEditBinding is used through its AccountFormBinding2 type, which exposes the
        // edit texts and viewModel.
        AccountFormBinding2 accountFormBinding2 = this.target;
        switch (fieldIndex) {
            case 0: {
                String text = TextBindingAdapters.getTextString(accountFormBinding2.emailEditText);
                // Nothing is written until a view model is set.
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                MutableLiveData liveData = accountFormBinding2.viewModel.email;
                // A null LiveData field is skipped as well.
                if (liveData != null) {
                    liveData.setValue(text);
                    return;
                }
                return;
            }
            default: {
                // For example, index 1, or any nonzero value such as 3, reads phoneEditText and
                // sets phone.
                String text = TextBindingAdapters.getTextString(accountFormBinding2.phoneEditText);
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                MutableLiveData liveData2 = accountFormBinding2.viewModel.phone;
                if (liveData2 != null) {
                    liveData2.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
