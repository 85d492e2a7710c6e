package app.partner;

import io.reactivex.observers.DisposableSingleObserver;

/**
 * Receives the replies of the select-reward-type screen's partner calls. Kind 0 takes the
 * disable_partner_account reply (DisablePartnerAccountResponse), kind 1 the
 * cardholder_update_nonfuel_partner reply (DataResponse); both clear the busy flag and hand the
 * reply to {@code success}, and a failed call hands its message to {@code errorMessage}.
 */
public final class RewardTypeObserver extends DisposableSingleObserver {
    public final PartnerViewModel viewModel;
    public final int kind;

    public RewardTypeObserver(PartnerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object response) {
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
        viewModel.success.setValue(response);
    }

    @Override
    public final void onError(Throwable throwable) {
        viewModel.loadingLiveData.setValue(Boolean.FALSE);
        viewModel.errorMessage.setValue(throwable.getMessage());
    }
}
