/*
 * Receives the single reply of a verification request and writes the outcome into the view model's
 * LiveData fields. Type 0 expects a User from verifyCode; any other type expects a
 * ResetPasswordVerificationResponse from verifyResetCode. Every path clears loading. Thrown errors
 * go to errorMessage, a missing or nonzero error code goes to errorText, and a zero code goes to
 * the matching result field.
 */
package app.verify;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.observers.DisposableSingleObserver;

import com.evvemex.aasmartfuel.models.ResetPasswordVerificationResponse;
import com.evvemex.aasmartfuel.models.User;

public final class ResponseCallback extends DisposableSingleObserver {
    /**
     * 0 for account verification replies, any other value for password-reset replies; set by the
     * view model when it subscribes.
     */
    public final int type;
    public final VerifyAccountViewModel viewModel;

    public ResponseCallback(VerifyAccountViewModel verifyAccountViewModel, int type) {
        this.type = type;
        this.viewModel = verifyAccountViewModel;
    }

    @Override
    public final void onError(Throwable e) {
        int i = this.type;
        VerifyAccountViewModel verifyAccountViewModel = this.viewModel;
        switch (i) {
            case 0:
                // Both branches act the same: the throwable's message, which may be null, goes to
                // errorMessage, kept apart from errorText used for server-reported errors.
                checks.Preconditions.checkNotNullParameter(e, "e");
                verifyAccountViewModel.errorMessage.setValue(e.getMessage());
                verifyAccountViewModel.loading.setValue(false);
                return;
            default:
                checks.Preconditions.checkNotNullParameter(e, "e");
                verifyAccountViewModel.errorMessage.setValue(e.getMessage());
                verifyAccountViewModel.loading.setValue(false);
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        int i = this.type;
        String str = "";
        VerifyAccountViewModel verifyAccountViewModel = this.viewModel;
        switch (i) {
            case 0:
                User user = (User) obj;
                checks.Preconditions.checkNotNullParameter(user, "response");
                // loading is cleared before the code is checked, so the spinner stops on both
                // outcomes.
                verifyAccountViewModel.loading.setValue(false);
                Integer errorCode = user.getErrorCode();
                // A missing code counts as failure. For example, code 3 with a null message sets
                // errorText to the empty string, while code 0 publishes the user to userResult.
                if (errorCode == null || errorCode.intValue() != 0) {
                    MutableLiveData errorTarget = verifyAccountViewModel.errorText;
                    String errorMessage = user.getErrorMessage();
                    if (errorMessage != null) {
                        str = errorMessage;
                    }
                    errorTarget.setValue(str);
                    return;
                }
                MutableLiveData userTarget = verifyAccountViewModel.userResult;
                checks.Preconditions.checkNotNull(userTarget);
                userTarget.setValue(user);
                return;
            default:
                ResetPasswordVerificationResponse resetPasswordVerificationResponse = (ResetPasswordVerificationResponse) obj;
                checks.Preconditions.checkNotNullParameter(resetPasswordVerificationResponse, "response");
                verifyAccountViewModel.loading.setValue(false);
                Integer verificationErrorCode = resetPasswordVerificationResponse.getErrorCode();
                // The same rule as the account branch applies: only an error code of exactly 0
                // reaches verificationResult.
                if (verificationErrorCode == null || verificationErrorCode.intValue() != 0) {
                    MutableLiveData verificationErrorTarget = verifyAccountViewModel.errorText;
                    String verificationErrorMessage = resetPasswordVerificationResponse.getErrorMessage();
                    if (verificationErrorMessage != null) {
                        str = verificationErrorMessage;
                    }
                    verificationErrorTarget.setValue(str);
                    return;
                }
                MutableLiveData verificationTarget = verifyAccountViewModel.verificationResult;
                checks.Preconditions.checkNotNull(verificationTarget);
                verificationTarget.setValue(resetPasswordVerificationResponse);
                return;
        }
    }
}
