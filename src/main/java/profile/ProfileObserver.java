package profile;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.models.Profile;
import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;

import app.profile.AddressAdapter;

import java.util.List;

import ui.passcode.ImageBindingAdapters;

/**
 * ProfileActivity's observers: 0 the loading state (progress overlay), 1 a refused update's
 * message, 2 a saved update (told, and the screen closes), 4 the address suggestions (the address
 * field's drop-down), 5 the loaded cardholder details (kept by the activity), any other value a
 * message.
 */
public final class ProfileObserver implements Observer<Object> {
    public final ProfileActivity activity;
    public final int kind;

    public ProfileObserver(ProfileActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void onChanged(Object value) {
        ProfileActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            }
            case 2:
                if (Boolean.TRUE.equals(value)) {
                    ImageBindingAdapters.showToast(activity, "Your profile has been updated.");
                    activity.finish();
                }
                return;
            case 4:
                activity.getBinding().addressEditText.setAdapter(new AddressAdapter(activity, (List<Address>) value, activity));
                activity.getBinding().addressEditText.showDropDown();
                return;
            case 5:
                activity.profile = (Profile) value;
                return;
            default: {
                String message = (String) value;
                if (message != null && !message.isEmpty()) {
                    ImageBindingAdapters.showSnackbar(activity, message);
                }
            }
        }
    }
}
