/*
 * Receives the result of a settings request and writes it into the view model's LiveData, clearing
 * loading on both success and error. Both index branches do the same work, so the index changes
 * nothing.
 */
package app.notifications;

import com.evvemex.aasmartfuel.models.NotificationSettingsResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class SettingsResponseObserver extends DisposableSingleObserver {
    public final int index;
    public final NotificationSettingsViewModel viewModel;

    public SettingsResponseObserver(NotificationSettingsViewModel viewModel, int index) {
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable throwable) {
        switch (index) {
            case 0:
                // The throwable's message may be null; SettingsLiveDataObserver shows that as
                // empty snackbar text.
                viewModel.errorMessage.setValue(throwable.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.errorMessage.setValue(throwable.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }

    public void onSettingsLoaded(NotificationSettingsResponse notificationSettingsResponse) {
        switch (index) {
            case 0:
                // loading is cleared before the response is published, so observers hide the
                // progress bar before the switches update.
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.settingsResponse.setValue(notificationSettingsResponse);
                return;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.settingsResponse.setValue(notificationSettingsResponse);
                return;
        }
    }

    @Override
    public void onSuccess(Object result) {
        switch (index) {
            case 0:
                // The result is cast without a check, so any other type throws ClassCastException
                // here on the main thread.
                onSettingsLoaded((NotificationSettingsResponse) result);
                return;
            default:
                onSettingsLoaded((NotificationSettingsResponse) result);
                return;
        }
    }
}
