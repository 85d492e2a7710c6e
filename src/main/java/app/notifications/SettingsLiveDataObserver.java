/*
 * Applies one of the view model's LiveData streams to the notification settings screen, with the
 * stream chosen by index. Index 0 shows or hides the progress bar, 1 shows the error in a
 * snackbar, and any other index sets both switches from a loaded response.
 */
package app.notifications;

import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.NotificationSettingsResponse;
import com.evvemex.aasmartfuel.ui.notification.NotificationSettingsActivity;

import ui.passcode.ImageBindingAdapters;

import app.databinding.NotificationSettingsBindingBase;

public final class SettingsLiveDataObserver implements Observer {
    public final int index;
    public final NotificationSettingsActivity activity;

    public SettingsLiveDataObserver(NotificationSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object value) {
        switch (index) {
            case 0: {
                Boolean loading = (Boolean) value;
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                progressBar.setVisibility(loading.booleanValue() ? View.VISIBLE : View.GONE);
                return;
            }
            case 1: {
                String message = (String) value;
                // A null message is shown as an empty string rather than passed on.
                ImageBindingAdapters.INSTANCE.showSnackbar(activity, message != null ? message : "");
                return;
            }
            default: {
                NotificationSettingsResponse response = (NotificationSettingsResponse) value;
                NotificationSettingsBindingBase binding = activity.getBinding();
                // Only an exact "Y" turns a switch on; any other value, including null, turns it
                // off. These setChecked calls trigger SettingsCheckedListener, which saves nothing
                // unless a touch flag is set.
                boolean emailEnabled = "Y".equals(response.getEmailNotifications());
                binding.emailSwitch.setChecked(emailEnabled);
                NotificationSettingsBindingBase binding1 = activity.getBinding();
                boolean smsEnabled = "Y".equals(response.getSmsNotifications());
                binding1.smsSwitch.setChecked(smsEnabled);
                return;
            }
        }
    }
}
