/*
 * Records that the user touched a notification switch. Index 0 sets the first flag and any other
 * index sets the second, which SettingsCheckedListener reads and clears.
 */
package app.notifications;

import android.view.MotionEvent;
import android.view.View;

import com.evvemex.aasmartfuel.ui.notification.NotificationSettingsActivity;

/**
 * Marks that the user touched one of the notification switches.
 */
public final class SettingsTouchListener implements View.OnTouchListener {
    public final int index;
    public final NotificationSettingsActivity activity;

    public SettingsTouchListener(NotificationSettingsActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (index) {
            case 0:
                activity.firstSwitchTouched = true;
                // Returning false leaves the touch unconsumed, so the switch still toggles itself.
                return false;
            default:
                activity.secondSwitchTouched = true;
                return false;
        }
    }
}
