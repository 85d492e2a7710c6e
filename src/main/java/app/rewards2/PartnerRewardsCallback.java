/*
 * Handles the result of the partner rewards request. onSubscribe adds the subscription to the view
 * model's disposables, so onCleared cancels it. A success with error code 0 keeps only the history
 * items whose product status is "active" and posts them to rewardHistory. Any other outcome posts
 * a message wrapped in OneShotValue to errorState.
 */
package app.rewards2;

import com.evvemex.aasmartfuel.models.NonFuelPartnerRewardsResponse;

import app.widgets.OneShotValue;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class PartnerRewardsCallback implements io.reactivex.SingleObserver {
   public final RewardsViewModel viewModel;

   public PartnerRewardsCallback(RewardsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public final void onError(Throwable e) {
      // postValue lets this run off the main thread.
      this.viewModel.errorState.postValue(new OneShotValue(e.getLocalizedMessage()));
   }

   @Override
   public final void onSubscribe(io.reactivex.disposables.Disposable d) {
      RewardsViewModel viewModel = this.viewModel;
      viewModel.disposables.add(d);
   }

   @Override
   public final void onSuccess(Object t) {
      NonFuelPartnerRewardsResponse response = (NonFuelPartnerRewardsResponse)t;
      Integer errorCode = response.getErrorCode();
      // A missing error code counts as a failure, not as a success.
      if (errorCode != null && errorCode.intValue() == 0) {
         List<NonFuelPartnerRewardsResponse.RewardHistory> responseRewardHistory = response.getRewardHistory();
         ArrayList activeRewards = new ArrayList<>();
         for (NonFuelPartnerRewardsResponse.RewardHistory item : responseRewardHistory) {
            // Objects.equals lets a null status fail the match without throwing.
            if (Objects.equals(item.getProductStatus(), "active")) {
               activeRewards.add(item);
            }
         }
         this.viewModel.rewardHistory.postValue(activeRewards);
      } else {
         String errorMessage = response.getErrorMessage();
         if (errorMessage == null) {
            // A null message becomes an empty string, so errorState always receives a string.
            errorMessage = "";
         }

         this.viewModel.errorState.postValue(new OneShotValue(errorMessage));
      }
   }
}
