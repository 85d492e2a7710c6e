package app.databinding;

import androidx.databinding.d_2;
import androidx.lifecycle.j0_2;

import adapters.TextBindingAdapters;

/**
 * Copies one form field's current text into its view model LiveData; index 0 is email and any
 * other index is currency.
 */
public final class StringFieldListenerA implements d_2 {
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerA(ProfileFormBinding2 profileFormBinding2, int index) {
        this.index = index;
        this.target = profileFormBinding2;
    }

    @Override
    public void s() {
        int fieldIndex = this.index;
        FormBinding formBinding = this.target;
        switch (fieldIndex) {
            case 0: {
                String text = TextBindingAdapters.getTextString(formBinding.emailText);
                // With no view model or no LiveData the text is dropped without error.
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData = formBinding.viewModel.emailInfo;
                if (liveData != null) {
                    liveData.l(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(formBinding.currencyText);
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData2 = formBinding.viewModel.currencyInfo;
                if (liveData2 != null) {
                    liveData2.l(text);
                    return;
                }
                return;
            }
        }
    }
}
