package app.databinding;

import androidx.databinding.d_2;
import androidx.lifecycle.j0_2;

import adapters.TextBindingAdapters;

/**
 * Copies one account field's text into its view model LiveData; index 0 is address and any other
 * index is gender.
 */
public final class StringFieldListenerF implements d_2 {
    public final int index;
    public final ProfileEditBinding target;

    public StringFieldListenerF(ProfileEditBinding profileEditBinding, int index) {
        this.index = index;
        this.target = profileEditBinding;
    }

    @Override
    public void s() {
        int fieldIndex = this.index;
        AccountFormBinding2 accountFormBinding2 = this.target;
        switch (fieldIndex) {
            case 0: {
                String text = TextBindingAdapters.getTextString(accountFormBinding2.addressText);
                // A missing view model or LiveData means the text is dropped silently.
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                j0_2 liveData = accountFormBinding2.viewModel.addressInfo;
                if (liveData != null) {
                    liveData.l(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(accountFormBinding2.genderText);
                if (accountFormBinding2.viewModel == null) {
                    return;
                }
                j0_2 liveData2 = accountFormBinding2.viewModel.genderInfo;
                if (liveData2 != null) {
                    liveData2.l(text);
                    return;
                }
                return;
            }
        }
    }
}
