/*
 * Inverse-binding listener shared by two fields of a profile form. onChange copies the current
 * text of the input picked by index into the matching view model LiveData, which carries typed
 * text back to the model.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.MutableLiveData;

import adapters.TextBindingAdapters;

public final class StringFieldListenerE implements InverseBindingListener {
    /**
     * 0 selects thirdInput and mobileNumberInfo; any other value selects seventhInput and
     * emailInfo.
     */
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerE(ProfileFormBinding2 profileFormBinding2, int index) {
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
                String text = TextBindingAdapters.getTextString(formBinding.thirdInput);
                // If no view model is set yet, the text is dropped.
                if (formBinding.viewModel == null) {
                    return;
                }
                MutableLiveData liveData = formBinding.viewModel.mobileNumberInfo;
                // A null LiveData is skipped as well.
                if (liveData != null) {
                    liveData.setValue(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(formBinding.seventhInput);
                if (formBinding.viewModel == null) {
                    return;
                }
                // StringFieldListenerA also writes emailInfo from firstInput, so two inputs feed
                // this same LiveData.
                MutableLiveData liveData2 = formBinding.viewModel.emailInfo;
                if (liveData2 != null) {
                    liveData2.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
