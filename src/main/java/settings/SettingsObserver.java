package settings;

import android.content.Intent;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.add_card.AddReplaceCardsActivity;
import com.evvemex.aasmartfuel.ui.group.GroupListActivity;
import com.evvemex.aasmartfuel.ui.notification.NotificationSettingsActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

/**
 * Opens the screen of a settings event: 0 notification settings, 1 group members, any other value
 * add/replace cards.
 */
public final class SettingsObserver implements Observer<User> {
    public final int kind;
    public final SettingsActivity activity;

    public SettingsObserver(SettingsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onChanged(User user) {
        SettingsActivity activity = this.activity;
        switch (this.kind) {
            case 0:
                activity.startActivity(new Intent(activity, NotificationSettingsActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, GroupListActivity.class));
                return;
            default:
                activity.startActivity(new Intent(activity, AddReplaceCardsActivity.class));
                return;
        }
    }
}
