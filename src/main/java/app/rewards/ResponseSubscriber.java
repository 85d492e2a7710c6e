/*
 * Receives a Single's result and publishes it to the ConnectAccountViewModel's LiveData. A failure
 * posts the exception message to errorData, a success posts the DataResponse to responseData, and
 * both set loadingData to false. Each method has identical branches for every action code.
 */
package app.rewards;

import com.evvemex.aasmartfuel.models.DataResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class ResponseSubscriber extends DisposableSingleObserver {
    public final int action;
    public final ConnectAccountViewModel viewModel;

    public ResponseSubscriber(ConnectAccountViewModel viewModel, int action) {
        super();
        this.action = action;
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable e) {
        switch (action) {
            case 0:
                // A null message is posted as null, and ConnectAccountObserver action 1 turns it
                // into an empty toast.
                viewModel.errorData.setValue(e.getMessage());
                viewModel.loadingData.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.errorData.setValue(e.getMessage());
                viewModel.loadingData.setValue(Boolean.FALSE);
                return;
        }
    }

    public void handleResponse(DataResponse response) {
        switch (action) {
            case 0:
                // Loading is cleared before the response is published, so observers reacting to
                // the response find the spinner already hidden.
                viewModel.loadingData.setValue(Boolean.FALSE);
                viewModel.responseData.setValue(response);
                return;
            default:
                viewModel.loadingData.setValue(Boolean.FALSE);
                viewModel.responseData.setValue(response);
                return;
        }
    }

    @Override
    public void onSuccess(Object o) {
        switch (action) {
            case 0:
                // The value is cast to DataResponse, so any other success type throws
                // ClassCastException here.
                handleResponse((DataResponse) o);
                return;
            default:
                handleResponse((DataResponse) o);
                return;
        }
    }
}
