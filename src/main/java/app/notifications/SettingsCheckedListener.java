/*
 * Saves the settings when a notification switch changes, but only if SettingsTouchListener flagged
 * a touch on that switch. setChecked calls made while showing loaded settings therefore send
 * nothing. Index 0 uses the first flag, and any other index uses the second.
 */
package app.notifications;

import android.widget.CompoundButton;

import com.evvemex.aasmartfuel.ui.notification.NotificationSettingsActivity;

/**
 * Saves the notification settings when a switch was changed after a touch by the user.
 */
public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int index;
    public final NotificationSettingsActivity activity;

    public SettingsCheckedListener(NotificationSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (index) {
            case 0:
                if (activity.firstSwitchTouched) {
                    // The flag is cleared before saving, so one touch leads to at most one save;
                    // the current states of both switches go out as Y or N.
                    activity.firstSwitchTouched = false;
                    activity.getViewModel().saveSettings(activity.getBinding().smsSwitch.isChecked() ? "Y" : "N",
                            activity.getBinding().emailSwitch.isChecked() ? "Y" : "N");
                }
                return;
            default:
                if (activity.secondSwitchTouched) {
                    activity.secondSwitchTouched = false;
                    activity.getViewModel().saveSettings(activity.getBinding().smsSwitch.isChecked() ? "Y" : "N",
                            activity.getBinding().emailSwitch.isChecked() ? "Y" : "N");
                }
                return;
        }
    }
}
