package settings;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evvemex.aasmartfuel.models.User;

/**
 * State of the settings menu (SettingsActivity): the signed-in user and one event per sub-screen
 * that the menu opens. An event holds the user the next screen works for.
 */
public final class SettingsViewModel extends ViewModel {
    public final MutableLiveData<User> userData = new MutableLiveData<>();
    public final MutableLiveData<User> notificationEvent = new MutableLiveData<>();
    public final MutableLiveData<User> groupsEvent = new MutableLiveData<>();
    public final MutableLiveData<User> cardsEvent = new MutableLiveData<>();

    public final void openNotificationSettings() {
        this.notificationEvent.setValue(this.userData.getValue());
    }

    public final void openGroups() {
        this.groupsEvent.setValue(this.userData.getValue());
    }

    public final void openCards() {
        this.cardsEvent.setValue(this.userData.getValue());
    }
}
