/*
 * Receives a DataResponse from an Rx single and publishes the outcome to one of three view models,
 * chosen by kind. onSubscribe registers the disposable and raises a busy flag; onSuccess or
 * onError then posts a result and lowers the flag. On success with error code 0, the response is
 * saved as JSON under "data", and if partners are present a coroutine on the view model's scope
 * processes them. Otherwise the error text is wrapped in a OneShotValue. Kinds 0 and 1 cast target
 * to RewardConnectViewModel and any other kind to RewardsViewModel.
 */
package app.rewards3;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.rewards2.RewardsViewModel;
import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;

import java.util.List;

public final class RewardResponseHandler implements io.reactivex.SingleObserver {
    /**
     * Picks the result streams and the coroutine started for partners: 0 links partners, 1 syncs
     * them and publishes the discount, and any other kind refreshes RewardsViewModel.
     */
    public final int kind;
    public final ViewModel target;

    public RewardResponseHandler(ViewModel target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public final void handleResponse(DataResponse dataResponse) {
        int kind = this.kind;
        ViewModel target = this.target;
        // Used as the error text when the response carries no message, so handleResponse never
        // posts a null message.
        String message = "";
        switch (kind) {
            case 0: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                // Success needs an error code of exactly 0. A null code is treated like any
                // failure.
                if (dataResponse.getErrorCode() == null || dataResponse.getErrorCode().intValue() != 0) {
                    String errorMessage = dataResponse.getErrorMessage();
                    if (errorMessage != null) {
                        message = errorMessage;
                    }
                    viewModel.progress.postValue(new OneShotValue(message));
                } else {
                    // The dialog event carries only Unit, so observers learn that linking worked
                    // but get no data with it.
                    viewModel.dialog.postValue(new OneShotValue(kotlin.Unit.INSTANCE));
                    String json = new com.google.gson.Gson().toJson(dataResponse);
                    viewModel.spHelper.putString("data", json);
                    Rewards rewards = dataResponse.getRewards();
                    if (rewards != null) {
                        List<Partner> partners = rewards.getPartners();
                        if (partners != null) {
                            // Partner handling runs in the view model's coroutine scope. When
                            // rewards or the partner list is null nothing is launched, though the
                            // JSON has already been saved.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartnerLinkSuspendLambda(viewModel, partners));
                        }
                    }
                }
                // The busy flag is cleared after both outcomes, as the last step of this branch.
                viewModel.toast.postValue(Boolean.FALSE);
                return;
            }
            case 1: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                if (dataResponse.getErrorCode() == null || dataResponse.getErrorCode().intValue() != 0) {
                    String errorMessage = dataResponse.getErrorMessage();
                    if (errorMessage != null) {
                        message = errorMessage;
                    }
                    viewModel.success.postValue(new OneShotValue(message));
                } else {
                    viewModel.spHelper.putString("data", new com.google.gson.Gson().toJson(dataResponse));
                    Number currentDiscount = dataResponse.getCurrentDiscount();
                    if (currentDiscount != null) {
                        // The discount is converted to Double for the observer, so an Integer 5
                        // becomes 5.0. A missing discount posts nothing new.
                        viewModel.discount.postValue(Double.valueOf(currentDiscount.doubleValue()));
                    }
                    Rewards rewards = dataResponse.getRewards();
                    if (rewards != null) {
                        List<Partner> partners = rewards.getPartners();
                        if (partners != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartnerSyncSuspendLambda(viewModel, partners));
                        }
                    }
                }
                viewModel.toast.postValue(Boolean.FALSE);
                return;
            }
            default: {
                RewardsViewModel rewardsViewModel = (RewardsViewModel) target;
                if (dataResponse.getErrorCode() == null || dataResponse.getErrorCode().intValue() != 0) {
                    String errorMessage = dataResponse.getErrorMessage();
                    if (errorMessage != null) {
                        message = errorMessage;
                    }
                    // RewardsViewModel uses errorState for failures and partnersState as its busy
                    // flag.
                    rewardsViewModel.errorState.postValue(new OneShotValue(message));
                } else {
                    rewardsViewModel.session.putString("data", new com.google.gson.Gson().toJson(dataResponse));
                    Rewards rewards = dataResponse.getRewards();
                    if (rewards != null) {
                        List<Partner> partners = rewards.getPartners();
                        if (partners != null) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(rewardsViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardsPartnersSuspendLambda(rewardsViewModel, partners));
                        }
                    }
                }
                rewardsViewModel.partnersState.postValue(Boolean.FALSE);
                return;
            }
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Every kind goes through the same handleResponse call, which switches on kind itself.
        int kind = this.kind;
        switch (kind) {
            case 0:
                handleResponse((DataResponse) obj);
                return;
            case 1:
                handleResponse((DataResponse) obj);
                return;
            default:
                handleResponse((DataResponse) obj);
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        int kind = this.kind;
        String message = "";
        ViewModel target = this.target;
        switch (kind) {
            // On failure, kind 0 clears the busy flag first and then posts to progress, the same
            // stream its error responses use.
            case 0: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                viewModel.toast.postValue(Boolean.FALSE);
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage != null) {
                    message = localizedMessage;
                }
                viewModel.progress.postValue(new OneShotValue(message));
                return;
            }
            // Kind 1 posts to success, matching its failed responses, and clears the flag
            // afterwards.
            case 1: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                String localizedMessage = e.getLocalizedMessage();
                if (localizedMessage != null) {
                    message = localizedMessage;
                }
                viewModel.success.postValue(new OneShotValue(message));
                viewModel.toast.postValue(Boolean.FALSE);
                return;
            }
            default: {
                RewardsViewModel rewardsViewModel = (RewardsViewModel) target;
                // Unlike kinds 0 and 1, the localized message is passed on without an empty-string
                // fallback.
                rewardsViewModel.errorState.postValue(new OneShotValue(e.getLocalizedMessage()));
                rewardsViewModel.partnersState.postValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Raises the busy flag that handleResponse and onError later clear, and registers the
     * disposable with the view model. Kinds 0 and 1 differ only in the order of these two steps.
     */
    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        int kind = this.kind;
        ViewModel target = this.target;
        switch (kind) {
            case 0: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                viewModel.disposables.add(disposable);
                viewModel.toast.postValue(Boolean.TRUE);
                return;
            }
            case 1: {
                RewardConnectViewModel viewModel = (RewardConnectViewModel) target;
                viewModel.toast.postValue(Boolean.TRUE);
                viewModel.disposables.add(disposable);
                return;
            }
            default: {
                RewardsViewModel rewardsViewModel = (RewardsViewModel) target;
                rewardsViewModel.disposables.add(disposable);
                rewardsViewModel.partnersState.postValue(Boolean.TRUE);
                return;
            }
        }
    }
}
