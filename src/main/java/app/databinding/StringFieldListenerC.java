package app.databinding;

import androidx.databinding.d_2;
import androidx.lifecycle.j0_2;

import adapters.TextBindingAdapters;

public final class StringFieldListenerC implements d_2 {
    public final int index;
    public final ProfileFormBinding2 target;

    public StringFieldListenerC(ProfileFormBinding2 profileFormBinding2, int index) {
        this.index = index;
        this.target = profileFormBinding2;
    }

    @Override
    public void s() {
        int fieldIndex = this.index;
        FormBinding formBinding = this.target;
        switch (fieldIndex) {
            case 0: {
                // Copies one form field's text into its view model LiveData; index 0 is mobile and
                // any other index is name.
                String text = TextBindingAdapters.getTextString(formBinding.mobileText);
                // Without a view model or LiveData the text is discarded silently.
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData = formBinding.viewModel.mobileInfo;
                if (liveData != null) {
                    liveData.l(text);
                    return;
                }
                return;
            }
            default: {
                String text = TextBindingAdapters.getTextString(formBinding.nameText);
                if (formBinding.viewModel == null) {
                    return;
                }
                j0_2 liveData2 = formBinding.viewModel.nameInfo;
                if (liveData2 != null) {
                    liveData2.l(text);
                    return;
                }
                return;
            }
        }
    }
}
