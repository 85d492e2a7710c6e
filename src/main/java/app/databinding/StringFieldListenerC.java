/*
 * Inverse-binding listener shared by two fields of a profile form. onChange copies the current
 * text of the input picked by index into the matching view model LiveData, which carries typed
 * text back to the model.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;

public final class StringFieldListenerC implements InverseBindingListener {
    /**
     * 0 selects secondInput and mobileInfo; any other value selects sixthInput and nameInfo.
     */
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerC(ProfileFormBinding2 profileFormBinding2, int index) {
        this.index = index;
        this.target = profileFormBinding2;
    }

    @Override
    public void onChange() {
        int fieldIndex = this.index;
        // The inputs and viewModel are reached through the FormBinding type.
        FormBinding formBinding = this.target;
        switch (fieldIndex) {
            case 0: {
                String text = TextBindingAdapters.getTextString(formBinding.secondInput);
                // If no view model is set yet, the text is dropped.
                if (formBinding.viewModel == null) {
                    return;
                }
                MutableLiveData liveData = formBinding.viewModel.mobileInfo;
                // A null LiveData is skipped as well, so a partly built view model is tolerated.
                if (liveData != null) {
                    liveData.setValue(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(formBinding.sixthInput);
                // The same two null checks guard the sixthInput path.
                if (formBinding.viewModel == null) {
                    return;
                }
                MutableLiveData liveData2 = formBinding.viewModel.nameInfo;
                if (liveData2 != null) {
                    liveData2.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
