/*
 * Receives the outcome of one view-model network request and publishes it back into the
 * ScanCardViewModel's LiveData on the main thread. The kind picks the response type and its
 * target: 0 is the cardholder result, 1 the PIN check, 2 the group invite, and any other value the
 * verification-code reply. Every path clears the loading flag. A response reaches its target only
 * when its error code is exactly 0; any other outcome, including a thrown error, is posted to
 * errorMessage instead.
 */
package app.scan.callbacks;

import androidx.lifecycle.MutableLiveData;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CheckCardNumberPin;
import com.evvemex.aasmartfuel.models.InviteGroupResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class CardResponseObserver extends DisposableSingleObserver {
    // Selects which request's result this instance handles.
    public final int kind;
    /**
     * View model whose LiveData receives the outcome; callers also add each instance to its
     * disposables, so clearing the view model cancels a pending request.
     */
    public final ScanCardViewModel viewModel;

    @Override
    public final void onError(Throwable e) {
        int kind = this.kind;
        ScanCardViewModel scanCardViewModel = this.viewModel;
        switch (kind) {
            case 0:
                Preconditions.checkNotNullParameter(e, "e");
                scanCardViewModel.errorMessage.setValue(e.getMessage());
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 1:
                Preconditions.checkNotNullParameter(e, "e");
                scanCardViewModel.errorMessage.setValue(e.getMessage());
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                return;
            case 2:
                Preconditions.checkNotNullParameter(e, "e");
                scanCardViewModel.errorMessage.setValue(e.getMessage());
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                return;
            default:
                Preconditions.checkNotNullParameter(e, "e");
                scanCardViewModel.errorMessage.setValue(e.getMessage());
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                return;
        }
    }

    @Override
    public final void onSuccess(Object response) {
        int kind = this.kind;
        String str = "";
        ScanCardViewModel scanCardViewModel = this.viewModel;
        switch (kind) {
            case 0:
                CardHolderResponse response2 = (CardHolderResponse) response;
                Preconditions.checkNotNullParameter(response2, "response");
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode = response2.getErrorCode();
                // A missing error code counts as failure. Example: errorCode 0 publishes the
                // response, while errorCode 3 with a null message posts an empty string to
                // errorMessage.
                if (errorCode == null || errorCode.intValue() != 0) {
                    MutableLiveData<String> errorMessage = scanCardViewModel.errorMessage;
                    String error = response2.getErrorMessage();
                    errorMessage.setValue(error != null ? error : str);
                } else {
                    scanCardViewModel.cardHolderResult.setValue(response2);
                }
                return;
            case 1:
                CheckCardNumberPin response3 = (CheckCardNumberPin) response;
                Preconditions.checkNotNullParameter(response3, "response");
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode2 = response3.getErrorCode();
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    MutableLiveData<String> errorMessage2 = scanCardViewModel.errorMessage;
                    String error2 = response3.getErrorMessage();
                    errorMessage2.setValue(error2 != null ? error2 : str);
                } else {
                    scanCardViewModel.pinData.setValue(response3);
                }
                return;
            case 2:
                InviteGroupResponse response4 = (InviteGroupResponse) response;
                Preconditions.checkNotNullParameter(response4, "response");
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode3 = response4.getErrorCode();
                if (errorCode3 == null || errorCode3.intValue() != 0) {
                    MutableLiveData<String> errorMessage3 = scanCardViewModel.errorMessage;
                    String error3 = response4.getErrorMessage();
                    errorMessage3.setValue(error3 != null ? error3 : str);
                } else {
                    scanCardViewModel.inviteData.setValue(response4);
                }
                return;
            default:
                // ScanCardObserver creates kind 3 after a scan result with code 21, so this
                // response is the reply to the verification-code request.
                SendVerificationResponse response5 = (SendVerificationResponse) response;
                Preconditions.checkNotNullParameter(response5, "response");
                scanCardViewModel.loading.setValue(Boolean.FALSE);
                Integer errorCode4 = response5.getErrorCode();
                if (errorCode4 == null || errorCode4.intValue() != 0) {
                    MutableLiveData<String> errorMessage4 = scanCardViewModel.errorMessage;
                    String error4 = response5.getErrorMessage();
                    errorMessage4.setValue(error4 != null ? error4 : str);
                } else {
                    MutableLiveData<SendVerificationResponse> verifyData = scanCardViewModel.verifyData;
                    if (verifyData != null) {
                        verifyData.setValue(response5);
                    }
                }
                return;
        }
    }

    /**
     * The kind must match the request this observer subscribes to; ScanCardViewModel uses 0 for
     * addCardholder, 1 for verifyCardPin and 2 for sendGroupInvite.
     */
    public CardResponseObserver(ScanCardViewModel scanCardViewModel, int i) {
        this.kind = i;
        this.viewModel = scanCardViewModel;
    }
}
