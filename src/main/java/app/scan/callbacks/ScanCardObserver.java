package app.scan.callbacks;

import androidx.datastore.preferences.protobuf.h_2;
import androidx.lifecycle.MutableLiveData;

import app.api.ServiceHolder;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.ScanCardResponse;

import network.ApiClient;

import observers.ResultObserver;

import operators.ScheduledSource;

import reactive.ResultSource;
import reactive.TaskScheduler;

import requests.RequestPart;

import support.RequestBodies;
import support.WorkerSchedulers;

import uithread.MainSchedulers;

/**
 * Handles the scanCard result. errorOnly decides whether error code 21 is reported as an error or
 * answered with a verification request.
 */
public final class ScanCardObserver extends ResultObserver {
    public final ScanCardViewModel viewModel;
    public final boolean errorOnly;

    @Override
    public final void onError(Throwable e) {
        Preconditions.checkNotNullParameter(e, "e");
        ScanCardViewModel viewModel = this.viewModel;
        viewModel.errorMessage.setValue(e.getMessage());
        viewModel.loading.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object o) {
        ScanCardResponse response = (ScanCardResponse) o;
        Preconditions.checkNotNullParameter(response, "response");
        ScanCardViewModel viewModel = this.viewModel;
        viewModel.loading.setValue(Boolean.FALSE);
        Integer errorCode = response.getErrorCode();
        MutableLiveData<String> errorMessage = viewModel.errorMessage;
        String empty = "";
        // Code 21 is handled below and 0 posts scanData. Any other code, or none, posts the
        // message, which is empty if missing.
        if (errorCode == null || errorCode.intValue() != 21) {
            if (errorCode == null || errorCode.intValue() != 0) {
                String error = response.getErrorMessage();
                errorMessage.setValue(error != null ? error : empty);
            } else {
                viewModel.scanData.setValue(response);
            }
        } else if (this.errorOnly) {
            String error = response.getErrorMessage();
            errorMessage.setValue(error != null ? error : empty);
        } else {
            // Error code 21: request a verification code for this card instead.
            viewModel.loading.setValue(Boolean.TRUE);
            Object value = viewModel.cardNumber.getValue();
            // Throws if cardNumber has been cleared since scanCard read it.
            Preconditions.checkNotNull(value);
            String cardNumber = (String) value;
            viewModel.requestHelper.getClass();
            RequestPart cardNumberPart = RequestBodies.create(cardNumber, null);
            ApiClient apiClient = ServiceHolder.apiClient;
            ScheduledSource source = h_2.d().sendVerification(cardNumberPart).subscribeOn(WorkerSchedulers.IO);
            TaskScheduler mainThread = MainSchedulers.mainThread();
            ResultSource scheduled = new ScheduledSource(0, source, mainThread);
            // Kind 3 takes CardResponseObserver's default branch, which posts to verifyData.
            CardResponseObserver cardResponseObserver = new CardResponseObserver(viewModel, 3);
            scheduled.subscribe(cardResponseObserver);
            // Kept in disposables so onCleared disposes it.
            viewModel.disposables.add(cardResponseObserver);
        }
    }

    public ScanCardObserver(ScanCardViewModel scanCardViewModel, boolean z) {
        this.viewModel = scanCardViewModel;
        this.errorOnly = z;
    }
}
