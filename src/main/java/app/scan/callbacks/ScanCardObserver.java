/*
 * Handles the result of the card-availability check started by ScanCardViewModel.scanCard. Error
 * code 0 publishes the response to scanData. For code 21, it reports the message when errorOnly is
 * true; otherwise it chains a verification-code request whose reply reaches verifyData through
 * CardResponseObserver kind 3. Any other outcome posts an error message.
 */
package app.scan.callbacks;

import androidx.lifecycle.MutableLiveData;

import app.api.ServiceHolder;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.ScanCardResponse;

import io.reactivex.observers.DisposableSingleObserver;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;



import support.RequestBodies;


public final class ScanCardObserver extends DisposableSingleObserver {
    public final ScanCardViewModel viewModel;
    /**
     * When true, code 21 is reported as an error instead of starting the verification-code
     * request.
     */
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
        // Loading is cleared first and set again below if a follow-up request starts, so the
        // spinner stays on across the chain.
        viewModel.loading.setValue(Boolean.FALSE);
        Integer errorCode = response.getErrorCode();
        MutableLiveData<String> errorMessage = viewModel.errorMessage;
        String empty = "";
        // A null error code falls through to the error branch. Example: code 21 with errorOnly
        // false requests a code, while code 7 posts its message, or an empty string if there is
        // none.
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
            // The card number must still be set here; scanCard only sent the request after finding
            // it non-blank.
            Preconditions.checkNotNull(value);
            String cardNumber = (String) value;
            viewModel.requestHelper.getClass();
            RequestBody cardNumberPart = RequestBodies.create(cardNumber, null);
            Single source = ServiceHolder.apiClient.getValue().sendVerificationCode(cardNumberPart).subscribeOn(Schedulers.io());
            Scheduler mainThread = AndroidSchedulers.mainThread();
            Single scheduled = source.observeOn(mainThread);
            CardResponseObserver cardResponseObserver = new CardResponseObserver(viewModel, 3);
            scheduled.subscribe(cardResponseObserver);
            // Registering the observer lets onCleared cancel the follow-up request.
            viewModel.disposables.add(cardResponseObserver);
        }
    }

    public ScanCardObserver(ScanCardViewModel scanCardViewModel, boolean z) {
        this.viewModel = scanCardViewModel;
        this.errorOnly = z;
    }
}
