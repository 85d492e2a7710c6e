package app.databinding;

import androidx.databinding.d_2;
import androidx.lifecycle.j0_2;

import adapters.TextBindingAdapters;

/**
 * Copies one form field's text into its view model LiveData. Index 0 is the mobile number; any
 * other index writes altEmailText into emailInfo, the LiveData StringFieldListenerA also feeds.
 */
public final class StringFieldListenerE implements d_2 {
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerE(ProfileFormBinding2 profileFormBinding2, int index) {
        this.index = index;
        this.target = profileFormBinding2;
    }

    @Override
    public void s() {
        int fieldIndex = this.index;
        FormBinding formBinding = this.target;
        switch (fieldIndex) {
            case 0: {
                String text = TextBindingAdapters.getTextString(formBinding.mobileNumberText);
                // A null view model or LiveData drops the text without error.
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData = formBinding.viewModel.mobileNumberInfo;
                if (liveData != null) {
                    liveData.l(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(formBinding.altEmailText);
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData2 = formBinding.viewModel.emailInfo;
                if (liveData2 != null) {
                    liveData2.l(text);
                    return;
                }
                return;
            }
        }
    }
}
