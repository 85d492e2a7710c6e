/*
 * Inverse-binding listener shared by two fields of a profile form. onChange reads the current text
 * of the field picked by index and writes it into the matching view model LiveData, so typed text
 * flows back to the model.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;

public final class StringFieldListenerA implements InverseBindingListener {
    /**
     * 0 selects firstInput and emailInfo; any other value, for example 1 or 7, selects fifthInput
     * and currencyInfo.
     */
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerA(ProfileFormBinding2 profileFormBinding2, int index) {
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
                String text = TextBindingAdapters.getTextString(formBinding.firstInput);
                // If no view model is set yet, the text is dropped rather than kept for later.
                if (formBinding.viewModel == null) {
                    return;
                }
                MutableLiveData liveData = formBinding.viewModel.emailInfo;
                // A null LiveData is skipped as well, so a partly built view model is tolerated.
                if (liveData != null) {
                    liveData.setValue(text);
                    return;
                }
                return;
            }
            default: {
                // If viewModel or currencyInfo is null here, the text is dropped in the same way.
                String text = TextBindingAdapters.getTextString(formBinding.fifthInput);
                if (formBinding.viewModel == null) {
                    return;
                }
                MutableLiveData liveData2 = formBinding.viewModel.currencyInfo;
                if (liveData2 != null) {
                    liveData2.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
