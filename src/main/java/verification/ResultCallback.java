package verification;

import com.evvemex.aasmartfuel.models.ResetPasswordResponse;

import io.reactivex.observers.DisposableSingleObserver;

import resetpassword.CardViewModel;

/**
 * The reply of step 1's reset request (password_reset_request, sent by VerificationCodeBinding's
 * submit click): loading ends; error code 0 hands the reply to state (on to the code screen),
 * any other reply or a failed call puts its message into errorState.
 */
public final class ResultCallback extends DisposableSingleObserver<ResetPasswordResponse> {
    public final CardViewModel viewModel;
    public final int kind;

    public ResultCallback(CardViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ResetPasswordResponse response) {
        this.viewModel.loadingState.setValue(Boolean.FALSE);
        Integer errorCode = response.getErrorCode();
        if (errorCode != null && errorCode == 0) {
            this.viewModel.state.setValue(response);
        } else {
            String message = response.getErrorMessage();
            this.viewModel.errorState.setValue(message == null ? "" : message);
        }
    }

    @Override
    public void onError(Throwable e) {
        this.viewModel.loadingState.setValue(Boolean.FALSE);
        this.viewModel.errorState.setValue(e.getMessage());
    }
}
