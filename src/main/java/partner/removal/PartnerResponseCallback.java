/*
 * Receives the single result of one partner-account request and posts it into a
 * RemovePartnerViewModel, with mode choosing the target: 0 expects a DisablePartnerAccountResponse
 * for disableResult, 1 a DataResponse for removeResult, and any other value a DataResponse for
 * enableResult. Each success path sets loading back to false before posting the result. Errors
 * take the same path in all modes, posting the exception message to error.
 */
package partner.removal;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;

import io.reactivex.observers.DisposableSingleObserver;

public final class PartnerResponseCallback extends DisposableSingleObserver {
    public final RemovePartnerViewModel viewModel;
    /**
     * Set by RemovePartnerDialogListener to 0, 1 or 2, and it must match the response type of the
     * request being observed, because onSuccess casts the payload by mode.
     */
    public final int mode;

    public PartnerResponseCallback(RemovePartnerViewModel removePartnerViewModel, int mode) {
        this.mode = mode;
        this.viewModel = removePartnerViewModel;
    }

    @Override  // observers.ApiObserver
    public final void onError(Throwable e) {
        RemovePartnerViewModel removePartnerViewModel = this.viewModel;
        // The three branches are identical, so error handling does not depend on mode; whatever
        // getMessage returns, including null, is posted as is.
        switch (this.mode) {
            case 0:
                Preconditions.checkParameterNotNull(e, "e");
                removePartnerViewModel.error.setValue(e.getMessage());
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                break;
            case 1:
                Preconditions.checkParameterNotNull(e, "e");
                removePartnerViewModel.error.setValue(e.getMessage());
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                break;
            default:
                Preconditions.checkParameterNotNull(e, "e");
                removePartnerViewModel.error.setValue(e.getMessage());
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                break;
        }
    }

    public final void handleResponse(DataResponse dataResponse) {
        RemovePartnerViewModel removePartnerViewModel = this.viewModel;
        switch (this.mode) {
            case 1:
                Preconditions.checkParameterNotNull(dataResponse, "response");
                // loading is cleared before the result is posted, so the progress bar is hidden
                // before observers react to the result with a dialog.
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                removePartnerViewModel.removeResult.setValue(dataResponse);
                break;
            default:
                Preconditions.checkParameterNotNull(dataResponse, "response");
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                removePartnerViewModel.enableResult.setValue(dataResponse);
                break;
        }
    }

    @Override  // observers.ApiObserver
    public final void onSuccess(Object obj) {
        // Mode 0 is handled inline because its payload is a different response type; every other
        // mode shares handleResponse.
        switch (this.mode) {
            case 0:
                DisablePartnerAccountResponse disablePartnerAccountResponse = (DisablePartnerAccountResponse) obj;
                Preconditions.checkParameterNotNull(disablePartnerAccountResponse, "response");
                RemovePartnerViewModel removePartnerViewModel = this.viewModel;
                removePartnerViewModel.loading.setValue(Boolean.FALSE);
                removePartnerViewModel.disableResult.setValue(disablePartnerAccountResponse);
                break;
            case 1:
                handleResponse((DataResponse) obj);
                break;
            default:
                handleResponse((DataResponse) obj);
                break;
        }
    }
}
