package app.databinding;

import androidx.databinding.InverseBindingListener;

import app.profile.ProfileViewModel;
import adapters.TextBindingAdapters;

/**
 * Writes text typed into an input back into one of two fields of the profile view model; type
 * picks which one.
 */
public final class ValueUpdater implements InverseBindingListener {

    public final int type;

    public final AccountFormBinding2 source;

    public ValueUpdater(AccountFormBinding2 source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onChange() {
        // 0 maps firstInput to firstText. Every other value, not just 1, maps secondInput to
        // secondText.
        switch (type) {
            case 0: {
                AccountFormBinding2 binding = source;
                String text = TextBindingAdapters.getTextString(binding.firstInput);
                ProfileViewModel viewModel = binding.viewModel;
                // If there is no view model or no target field, the text is dropped without any
                // error.
                if (viewModel != null && viewModel.firstText != null) {
                    viewModel.firstText.l(text);
                    return;
                }
                return;
            }

            default: {
                AccountFormBinding2 binding = source;
                String text = TextBindingAdapters.getTextString(binding.secondInput);
                ProfileViewModel viewModel = binding.viewModel;
                if (viewModel != null && viewModel.secondText != null) {
                    viewModel.secondText.l(text);
                    return;
                }
                return;
            }
        }
    }
}
