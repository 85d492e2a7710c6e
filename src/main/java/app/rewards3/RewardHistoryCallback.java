/*
 * Receives the reward history response from an Rx single and reports it to RewardConnectViewModel.
 * A failed call, or a response with an error code, becomes a OneShotValue message on the success
 * stream. A good response is filtered to active products and posted as a list on isLoading.
 */
package app.rewards3;

import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;

import app.widgets.OneShotValue;

import java.util.ArrayList;
import java.util.List;

public final class RewardHistoryCallback implements io.reactivex.SingleObserver {
    public final RewardConnectViewModel viewModel;

    public RewardHistoryCallback(RewardConnectViewModel rewardConnectViewModel) {
        this.viewModel = rewardConnectViewModel;
    }

    @Override
    public final void onError(Throwable e) {
        this.viewModel.success.postValue(new OneShotValue(e.getLocalizedMessage()));
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
        RewardConnectViewModel rewardConnectViewModel = this.viewModel;
        // The subscription is kept in the view model's disposables collection, alongside its other
        // calls.
        rewardConnectViewModel.disposables.add(disposable);
    }

    @Override
    public final void onSuccess(Object obj) {
        List<NonFuelPartnerRewardsResponse.RewardHistory> rewardHistory;
        NonFuelPartnerRewardsResponse nonFuelPartnerRewardsResponse = (NonFuelPartnerRewardsResponse) obj;
        // Only an error code of exactly 0 counts as success. A missing code or any other value
        // posts the message, or an empty string when none is sent.
        if (nonFuelPartnerRewardsResponse.getErrorCode() == null || nonFuelPartnerRewardsResponse.getErrorCode().intValue() != 0) {
            String errorMessage = nonFuelPartnerRewardsResponse.getErrorMessage();
            if (errorMessage == null) {
                errorMessage = "";
            }
            this.viewModel.success.postValue(new OneShotValue(errorMessage));
            return;
        }
        rewardHistory = nonFuelPartnerRewardsResponse.getRewardHistory();
        // Only rewards whose product is still active are published
        ArrayList<NonFuelPartnerRewardsResponse.RewardHistory> activeRewards = new ArrayList<>();
        for (NonFuelPartnerRewardsResponse.RewardHistory history : rewardHistory) {
            if ("active".equals(history.getProductStatus())) {
                activeRewards.add(history);
            }
        }
        // An empty list is still posted when no entry has the "active" status.
        this.viewModel.isLoading.postValue(activeRewards);
    }
}
