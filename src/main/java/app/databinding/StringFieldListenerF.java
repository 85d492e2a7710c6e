/*
 * Inverse-binding listener for a profile edit form. Each onChange reads the current string of the
 * edit text picked by index and stores it in the view model's lastName or state LiveData, provided
 * that both exist.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;

/**
 * Copies one account field's text into its view model LiveData; index 0 is last name and any other
 * index is state.
 */
public final class StringFieldListenerF implements InverseBindingListener {
    /**
     * Fixed at construction, and only 0 is treated as a special case.
     */
    public final int index;
    public final ProfileEditBinding target;

    public StringFieldListenerF(ProfileEditBinding profileEditBinding, int index) {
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
                String text = TextBindingAdapters.getTextString(accountFormBinding2.lnameEditText);
                // Nothing is written until a view model is set.
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                MutableLiveData liveData = accountFormBinding2.viewModel.lastName;
                // A null LiveData field is skipped as well.
                if (liveData != null) {
                    liveData.setValue(text);
                    return;
                }
                return;
            }
            default: {
                // For example, index 1, or any nonzero value such as 2, reads stateEditText and
                // sets state.
                String text = TextBindingAdapters.getTextString(accountFormBinding2.stateEditText);
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                MutableLiveData liveData2 = accountFormBinding2.viewModel.state;
                if (liveData2 != null) {
                    liveData2.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
