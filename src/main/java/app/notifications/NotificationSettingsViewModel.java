package app.notifications;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceHolder;

import client.ApiClient;

import com.evvemex.aasmartfuel.models.User;

import helpers.StringBuilderUtils;

import java.util.Objects;

import mainthread.MainThreadScheduler;

import network.BackgroundScheduler;
import network.RequestParts;

import operators.ScheduledSource;

import reactive.AsyncSource;
import reactive.WorkScheduler;

import uuid.UuidGenerator;
import io.reactivex.disposables.CompositeDisposable;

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
        // Disposes every observer added in saveSettings, so pending requests stop delivering.
        disposable.dispose();
    }

    public final void saveSettings(String smsNotification, String emailNotification) {
        // Both success and error in the observer reset this to false.
        loading.setValue(Boolean.TRUE);
        User user = (User) this.user.getValue();
        // A user must already be posted. If not, this throws before any request is made, with
        // loading already true.
        Objects.requireNonNull(user);

        this.idGenerator.getClass();
        ApiClient apiClient = ServiceHolder.apiClient;
        // Email is sent before SMS, the reverse of the parameter order. The last text part names
        // the action. The request runs on the background scheduler.
        ScheduledSource single =
                h_2.d().c(
                        StringBuilderUtils.userIdPart(user, null),
                        StringBuilderUtils.userTokenPart(user, null),
                        StringBuilderUtils.userEmailPart(user, null),
                        StringBuilderUtils.userNamePart(user, null),
                        RequestParts.text(emailNotification, null),
                        RequestParts.text(smsNotification, null),
                        RequestParts.text("post_notification_settings", null)).c(BackgroundScheduler.instance);
        WorkScheduler mainThreadScheduler = MainThreadScheduler.get();
        // Results are delivered on the main thread, where the LiveData values are updated.
        AsyncSource asyncSingle = new ScheduledSource(0, single, mainThreadScheduler);
        SettingsResponseObserver apiObserver = new SettingsResponseObserver(NotificationSettingsViewModel.this, 1);
        asyncSingle.subscribe(apiObserver);
        // Registered so that b() disposes it.
        disposable.b(apiObserver);
    }
}
