package app.notifications;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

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

public final class NotificationSettingsViewModel extends c1_2 {

    public final j0_2 loading = new j0_2();
    public final j0_2 errorMessage = new j0_2();
    public final j0_2 settingsResponse = new j0_2();
    public final UuidGenerator idGenerator = new UuidGenerator();
    public final CompositeDisposable disposable = new CompositeDisposable();
    public final j0_2 user = new j0_2();

    /**
     * Disposing the rx stuff
     */
    @Override
    public final void b() {
        // Disposes every observer added in saveSettings, so pending requests stop delivering.
        disposable.dispose();
    }

    public final void saveSettings(String smsNotification, String emailNotification) {
        // Both success and error in the observer reset this to false.
        loading.l(Boolean.TRUE);
        User user = (User) this.user.d();
        // A user must already be posted. If not, this throws before any request is made, with
        // loading already true.
        Objects.requireNonNull(user);

        this.idGenerator.getClass();
        // Email is sent before SMS, the reverse of the parameter order. The last text part names
        // the action. The request runs on the background scheduler.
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
        // Results are delivered on the main thread, where the LiveData values are updated.
        Single asyncSingle = single.observeOn(mainThreadScheduler);
        SettingsResponseObserver apiObserver = new SettingsResponseObserver(NotificationSettingsViewModel.this, 1);
        asyncSingle.subscribe(apiObserver);
        // Registered so that b() disposes it.
        disposable.add(apiObserver);
    }
}
