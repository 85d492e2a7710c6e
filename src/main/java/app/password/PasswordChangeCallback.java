/*
 * Receives the result of a password request on the main thread and reports it through the view
 * model's LiveData. Both types clear loading and treat a null or non-zero error code as failure,
 * publishing the server's message, or an empty string, to errorMessage. Successful results are
 * published to commonResponse for type 0 and to updatedUser otherwise. Transport errors publish
 * the exception's message.
 */
package app.password;

import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.User;

/**
 * Type 0 expects a CommonResponse from updateDevicePassword. Any other type expects a User, which
 * goes to updatedUser.
 */
public final class PasswordChangeCallback extends io.reactivex.observers.DisposableSingleObserver {
    public final int type;
    public final PasswordViewModel2 viewModel;

    public PasswordChangeCallback(PasswordViewModel2 viewModel, int type) {
        super();
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable e2) {
        BaseViewModel viewModel = this.viewModel;
        switch (type) {
            case 0:
                // Type 0 sets errorMessage before clearing loading, the default branch the
                // reverse; setValue notifies active observers at once, so this order decides
                // whether the error toast or the progress reset runs first.
                viewModel.errorMessage.setValue(e2.getMessage());
                viewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                viewModel.loading.setValue(Boolean.FALSE);
                viewModel.errorMessage.setValue(e2.getMessage());
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Fallback for responses without a message, so errorMessage observers receive an empty
        // string rather than null.
        String str = "";
        PasswordViewModel2 viewModel = this.viewModel;
        switch (type) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode = commonResponse.getErrorCode();
                // Example: errorCode 0 succeeds; errorCode 5 or a missing code both go to
                // errorMessage.
                if (errorCode == null || errorCode.intValue() != 0) {
                    MutableLiveData errorData = viewModel.errorMessage;
                    String errorMessage = commonResponse.getErrorMessage();
                    if (errorMessage != null) {
                        str = errorMessage;
                    }
                    errorData.setValue(str);
                    return;
                }
                viewModel.commonResponse.setValue(commonResponse);
                return;
            default:
                User user = (User) obj;
                viewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode2 = user.getErrorCode();
                // Same rule for the User result: only an explicit 0 reaches updatedUser.
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    MutableLiveData errorData2 = viewModel.errorMessage;
                    String errorMessage2 = user.getErrorMessage();
                    if (errorMessage2 != null) {
                        str = errorMessage2;
                    }
                    errorData2.setValue(str);
                    return;
                }
                viewModel.updatedUser.setValue(user);
                return;
        }
    }
}
