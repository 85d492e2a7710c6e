package settings;

import android.content.Intent;
import android.view.View;

import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

/**
 * The settings menu's buttons: 0 notification settings, 1 groups, 2 add/replace cards (through the
 * view model's events), any other value change password (for result 1110: a changed password
 * closes the menu).
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final int action;
    public final SettingsActivity activity;

    public SettingsClickListener(SettingsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SettingsActivity activity = this.activity;
        SettingsViewModel viewModel = (SettingsViewModel) activity.viewModel.getValue();
        switch (this.action) {
            case 0:
                viewModel.openNotificationSettings();
                return;
            case 1:
                viewModel.openGroups();
                return;
            case 2:
                viewModel.openCards();
                return;
            default:
                activity.startActivityForResult(new Intent(activity, ChangePasswordActivity.class), 1110);
                return;
        }
    }
}
