/*
 * Bridges an RxJava Single request to the connect-account view model. On error or success it turns
 * the loading flag off and publishes the message or response to LiveData. Type 0 expects a
 * DisablePartnerAccountResponse; any other type expects a DataResponse. Because it is a
 * DisposableSingleObserver, callers add it to the view model's CompositeDisposable so a pending
 * request can be cancelled.
 */
package app.connectaccount;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class ConnectAccountSingleObserver extends DisposableSingleObserver {
    public final int type;
    public final ConnectAccountViewModel viewModel;

    public ConnectAccountSingleObserver(ConnectAccountViewModel connectAccountViewModel, int type) {
        this.type = type;
        this.viewModel = connectAccountViewModel;
    }

    @Override
    public final void onError(Throwable throwable) {
        int type = this.type;
        ConnectAccountViewModel connectAccountViewModel = viewModel;
        switch (type) {
            case 0:
                // Both types report errors the same way. The throwable's message, possibly null,
                // goes to errorMessage, which the activity shows as a snackbar.
                connectAccountViewModel.errorMessage.setValue(throwable.getMessage());
                connectAccountViewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                connectAccountViewModel.errorMessage.setValue(throwable.getMessage());
                connectAccountViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int type = this.type;
        ConnectAccountViewModel connectAccountViewModel = viewModel;
        switch (type) {
            case 0:
                DisablePartnerAccountResponse disableResponse = (DisablePartnerAccountResponse) obj;
                // loading is cleared before the response is posted, so the progress bar is hidden
                // before the result dialog or next screen appears.
                connectAccountViewModel.loading.setValue(Boolean.FALSE);
                connectAccountViewModel.disablePartnerResponse.setValue(disableResponse);
                return;
            default:
                DataResponse response = (DataResponse) obj;
                connectAccountViewModel.loading.setValue(Boolean.FALSE);
                connectAccountViewModel.dataResponse.setValue(response);
                return;
        }
    }
}
