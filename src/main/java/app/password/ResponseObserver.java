/*
 * Receives single results of password requests and writes them into a ResetPasswordViewModel.
 * Kinds 0 and 1 expect a ResetPasswordResponse and publish it to resetResult or changeResult when
 * its error code is 0. Kind 2 expects a CommonResponse and only reports errors. Any other kind
 * handles a ResetPasswordResponse the same way but publishes nothing on success. Every path sets
 * loading to false. On failure, errorMessage gets the response's message, or an empty string when
 * the response carries none.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.ResetPasswordResponse;

public final class ResponseObserver extends io.reactivex.observers.DisposableSingleObserver {

    public final int kind;
    public final ResetPasswordViewModel viewModel;

    public ResponseObserver(ResetPasswordViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object o) {
        // The kind fixes the expected response type, so a value of the other type throws
        // ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                handleResponse((ResetPasswordResponse) o);
                break;
            case 1:
                handleResponse((ResetPasswordResponse) o);
                break;
            case 2:
                CommonResponse commonResponse = (CommonResponse) o;
                PasswordViewModel target = this.viewModel;
                target.loading.setValue(Boolean.FALSE);
                Integer errorCode = commonResponse.getErrorCode();
                // A null error code counts as failure, just like any nonzero code such as 3.
                if (errorCode == null || errorCode.intValue() != 0) {
                    MutableLiveData liveData = target.errorMessage;
                    String errorMessage = commonResponse.getErrorMessage();
                    liveData.setValue(errorMessage == null ? "" : errorMessage);
                }
                break;
            default:
                handleResponse((ResetPasswordResponse) o);
                break;
        }
    }

    @Override
    public final void onError(Throwable e) {
        // A Throwable's message may be null, so errorMessage can receive null here, unlike the
        // empty string used for failed responses.
        PasswordViewModel viewModel = this.viewModel;
        switch (this.kind) {
            case 0:
                viewModel.errorMessage.setValue(e.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                break;
            case 1:
                viewModel.errorMessage.setValue(e.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                // Here loading is cleared before the message is set, the reverse of kinds 0 and 1.
                // Because setValue notifies observers immediately, this order decides which
                // observer reacts first.
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.errorMessage.setValue(e.getMessage());
                break;
        }
    }

    public final void handleResponse(ResetPasswordResponse response) {
        switch (this.kind) {
            case 0:
                viewModel.loading.setValue(Boolean.FALSE);
                // The null check comes first because comparing the Integer with 0 unboxes it. For
                // example, error code 0 sends the whole response to resetResult.
                if (response.getErrorCode() != null && response.getErrorCode() == 0) {
                    viewModel.resetResult.setValue(response);
                } else {
                    MutableLiveData mutableLiveData = viewModel.errorMessage;
                    String errorMessage = response.getErrorMessage();
                    String string = "";
                    if (errorMessage != null) {
                        string = errorMessage;
                    }
                    mutableLiveData.setValue(string);
                }

                break;
            case 1:
                viewModel.loading.setValue(Boolean.FALSE);
                if (response.getErrorCode() != null && response.getErrorCode() == 0) {
                    viewModel.changeResult.setValue(response);
                } else {
                    MutableLiveData mutableLiveData = viewModel.errorMessage;
                    String errorMessage = response.getErrorMessage();
                    String string = "";
                    if (errorMessage != null) {
                        string = errorMessage;
                    }
                    mutableLiveData.setValue(string);
                }

                break;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                // On this path a successful response publishes nothing; only errors reach the view
                // model.
                if (response.getErrorCode() == null || response.getErrorCode() != 0) {
                    MutableLiveData mutableLiveData = viewModel.errorMessage;
                    String errorMessage = response.getErrorMessage();
                    String string = "";
                    if (errorMessage != null) {
                        string = errorMessage;
                    }
                    mutableLiveData.setValue(string);
                }

                break;
        }

    }

}
