/*
 * Sends the user's notification choices to the API and reports the outcome through LiveData.
 * loading turns on before the call, and a SettingsResponseObserver with index 1 turns it off and
 * fills errorMessage or settingsResponse. The request runs on the io scheduler and its result is
 * delivered on the Android main thread, where LiveData.setValue must be called. Each subscription
 * is kept in disposable so onCleared can cancel a pending request.
 */
package app.notifications;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceHolder;


import com.evvemex.aasmartfuel.models.User;

import app.util.StringBuilderUtils;

import java.util.Objects;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import support.RequestBodies;



import uuid.UuidGenerator;

public final class NotificationSettingsViewModel extends ViewModel {

    public final MutableLiveData loading = new MutableLiveData();
    public final MutableLiveData errorMessage = new MutableLiveData();
    public final MutableLiveData settingsResponse = new MutableLiveData();
    public final UuidGenerator idGenerator = new UuidGenerator();
    public final CompositeDisposable disposable = new CompositeDisposable();
    public final MutableLiveData user = new MutableLiveData();

    /**
     * Disposing the rx stuff
     */
    @Override
    public final void onCleared() {
        disposable.dispose();
    }

    public final void saveSettings(String smsNotification, String emailNotification) {
        loading.setValue(Boolean.TRUE);
        User user = (User) this.user.getValue();
        // user must be set before saving; if it is empty, requireNonNull throws after loading was
        // already set to true.
        Objects.requireNonNull(user);

        this.idGenerator.getClass();
        // Every identifying request part is derived from the stored user, and the form's action
        // name travels as its own part.
        Single single =
                ServiceHolder.apiClient.getValue().updateNotificationSettings(
                        StringBuilderUtils.deviceIdPart(user, null),
                        StringBuilderUtils.securityHashPart(user, null),
                        StringBuilderUtils.cardholderIdPart(user, null),
                        StringBuilderUtils.cardNumberPart(user, null),
                        RequestBodies.create(emailNotification, null),
                        RequestBodies.create(smsNotification, null),
                        RequestBodies.create("post_notification_settings", null)).subscribeOn(Schedulers.io());
        Scheduler mainThreadScheduler = AndroidSchedulers.mainThread();
        Single asyncSingle = single.observeOn(mainThreadScheduler);
        SettingsResponseObserver apiObserver = new SettingsResponseObserver(NotificationSettingsViewModel.this, 1);
        asyncSingle.subscribe(apiObserver);
        disposable.add(apiObserver);
    }
}
