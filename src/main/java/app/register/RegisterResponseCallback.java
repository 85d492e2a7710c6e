/*
 * Receives the outcome of one register view model request and writes it into that model's
 * LiveData, with responseType choosing how to read it. Types 0 to 3 cast the result to a user,
 * email check, account check or verification response and clear loadingState. They publish the
 * response only when its error code counts as success; otherwise its message goes to errorMessage.
 * Any other type is treated as an address response and published without a code check. The view
 * model adds each instance to its disposables, so clearing the model stops delivery.
 */
package app.register;

import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.AccountCheckResponse;
import com.evvemex.aasmartfuel.models.AddressResponse;
import com.evvemex.aasmartfuel.models.CheckEmailResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

import checks.NullChecks;
import io.reactivex.observers.DisposableSingleObserver;

/// Handles the results of the register view model's requests
public final class RegisterResponseCallback extends DisposableSingleObserver {
    /**
     * Selects both the cast applied in onSuccess and whether loadingState is reset;
     * TokenRegistrationListener passes 0 for the user response.
     */
    public final int responseType;
    public final RegisterViewModel viewModel;
    public RegisterResponseCallback(RegisterViewModel viewModel, int response) {
        this.responseType = response;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object message) {
        RegisterViewModel viewModel = this.viewModel;
        switch (this.responseType) {
            case 0: {
                User user = (User) message;
                NullChecks.checkParameter(user, "response");
                // Loading is cleared before either LiveData is set, so observers of the result or
                // the error see loading already finished.
                viewModel.loadingState.setValue(false);
                boolean hasSuccess;
                // A null error code counts as failure. For example, code 0 publishes the user,
                // while code 5 or a null code publishes the error message instead.
                if ((user.getErrorCode()) != null) {
                    if ((int) (user.getErrorCode()) == 0) {
                        hasSuccess = true;
                    } else {
                        hasSuccess = false;
                    }
                } else {
                    hasSuccess = false;
                }

                if (hasSuccess) {
                    viewModel.userResult.setValue(user);
                } else {
                    MutableLiveData observer = viewModel.errorMessage;
                    String errorMessage;
                    // A missing message becomes an empty string, so errorMessage never receives
                    // null on this path.
                    if ((errorMessage = user.getErrorMessage()) == null)
                        errorMessage = "";
                    observer.setValue(errorMessage);
                }
                break;
            }
            case 1: {
                CheckEmailResponse response = (CheckEmailResponse) message;
                NullChecks.checkParameter(response, "response");
                viewModel.loadingState.setValue(false);
                if ((response.getErrorCode()) != null && (int) (response.getErrorCode()) == 0) {
                    viewModel.emailCheckResult.setValue(response);
                } else {
                    MutableLiveData observer = viewModel.errorMessage;
                    String errorMessage;
                    if ((errorMessage = response.getErrorMessage()) == null)
                        errorMessage = "";
                    observer.setValue(errorMessage);
                }
                break;
            }
            case 2: {
                AccountCheckResponse response = (AccountCheckResponse) message;
                NullChecks.checkParameter(response, "response");
                viewModel.loadingState.setValue(false);
                // Code 86 is accepted alongside 0 here, so an account check with code 86 reaches
                // accountCheckResult rather than errorMessage.
                if ((response.getErrorCode()) != null && (int) (response.getErrorCode()) == 0
                    || (response.getErrorCode()) != null && (int) (response.getErrorCode()) == 86) {
                    viewModel.accountCheckResult.setValue(response);
                } else {
                    MutableLiveData observer = viewModel.errorMessage;
                    String errorMessage;
                    if ((errorMessage = response.getErrorMessage()) == null)
                        errorMessage = "";
                    observer.setValue(errorMessage);
                }
                break;
            }
            case 3: {
                SendVerificationResponse response = (SendVerificationResponse) message;
                NullChecks.checkParameter(response, "response");
                viewModel.loadingState.setValue(false);
                if ((response.getErrorCode()) != null && (int) (response.getErrorCode()) == 0) {
                    viewModel.verificationResult.setValue(response);
                } else {
                    MutableLiveData observer = viewModel.errorMessage;
                    String errorMessage;
                    if ((errorMessage = response.getErrorMessage()) == null)
                        errorMessage = "";
                    observer.setValue(errorMessage);
                }
                break;
            }
            // This branch neither reads an error code nor changes loadingState, so address results
            // are published whatever the response reports.
            default: {
                AddressResponse response = (AddressResponse) message;
                NullChecks.checkParameter(response, "response");
                viewModel.addressResult.setValue(response);
            }
        }
    }

    @Override
    public final void onError(Throwable error) {
        RegisterViewModel viewModel = this.viewModel;
        switch (this.responseType) {
            case 0: {
                NullChecks.checkParameter(error, "e");
                viewModel.errorMessage.setValue(error.getMessage());
                viewModel.loadingState.setValue(false);
                break;
            }
            case 1: {
                NullChecks.checkParameter(error, "e");
                viewModel.errorMessage.setValue(error.getMessage());
                viewModel.loadingState.setValue(false);
                break;
            }
            case 2: {
                NullChecks.checkParameter(error, "e");
                viewModel.errorMessage.setValue(error.getMessage());
                viewModel.loadingState.setValue(false);
                break;
            }
            case 3: {
                NullChecks.checkParameter(error, "e");
                viewModel.errorMessage.setValue(error.getMessage());
                viewModel.loadingState.setValue(false);
                break;
            }
            // Address requests leave loadingState unchanged on failure, matching their success
            // branch.
            default: {
                NullChecks.checkParameter(error, "e");
                viewModel.errorMessage.setValue(error.getMessage());
            }
        }
    }
}
