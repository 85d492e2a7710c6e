/*
 * Relays a text edit from an AccountFormBinding2 into its ProfileViewModel. When the binding
 * signals a change, onChange reads the chosen edit text and stores it in the matching view-model
 * property, with type, fixed at construction, choosing between city and name.
 */
package app.databinding;

import androidx.databinding.InverseBindingListener;

import app.profile.ProfileViewModel;
import adapters.TextBindingAdapters;

public final class ValueUpdater implements InverseBindingListener {

    public final int type;

    public final AccountFormBinding2 source;

    public ValueUpdater(AccountFormBinding2 source, int type) {
        this.type = type;
        this.source = source;
    }

    @Override
    public final void onChange() {
        // 0 maps the city field to city. Every other value, not just 1, maps the name field to
        // name.
        switch (type) {
            case 0: {
                AccountFormBinding2 binding = source;
                String text = TextBindingAdapters.getTextString(binding.cityEditText);
                ProfileViewModel viewModel = binding.viewModel;
                // Without a view model or a city property the edit is dropped rather than stored;
                // the default branch does the same for name.
                if (viewModel != null && viewModel.city != null) {
                    viewModel.city.setValue(text);
                    return;
                }
                return;
            }

            default: {
                AccountFormBinding2 binding = source;
                String text = TextBindingAdapters.getTextString(binding.nameEditText);
                ProfileViewModel viewModel = binding.viewModel;
                if (viewModel != null && viewModel.name != null) {
                    viewModel.name.setValue(text);
                    return;
                }
                return;
            }
        }
    }
}
