/*
 * Holds the extended FAQ content for several reward topics, each as a cached response field paired
 * with a MutableLiveData that a matching Exposed field aliases for observers. loadFaqs requests
 * the partner FAQ list only when the rewards, one-off conversion or auto conversion response is
 * still missing. A RewardsFaqObserver with case 2 then fills those three fields, posts them, and
 * reports failures to errorLiveData. The observer registers its subscription in disposables, which
 * onCleared disposes.
 */
package app.rewards2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponse;

import io.reactivex.disposables.CompositeDisposable;

public final class RewardsExtendedFaqViewModel extends ViewModel {
   /**
    * Declared as PartnerSource, but loadFaqs casts it to PartnerRepository, so it must hold a
    * PartnerRepository; the constructor accepts only that type.
    */
   public final PartnerSource repository;

   public RewardsExtendedFaqResponse rewardsResponse;

   public RewardsExtendedFaqResponse oneOffConversionResponse;

   public RewardsExtendedFaqResponse autoConversionResponse;

   public RewardsExtendedFaqResponse qantasPointsResponse;

   public RewardsExtendedFaqResponse carbonResponse;
   public RewardsExtendedFaqResponse chargeNetResponse;
   public RewardsExtendedFaqResponse smartSurveysResponse;
   public RewardsExtendedFaqResponse uberGiftCardsResponse;


   /**
    * Receives OneShotValue wrappers of error messages posted by RewardsFaqObserver.onError for any
    * case.
    */
   public final MutableLiveData errorLiveData;

   public final MutableLiveData chargeNetState;

   public final MutableLiveData oneOffConversionState;
   public final MutableLiveData autoConversionState;
   public final MutableLiveData uberGiftCardsState;
   public final MutableLiveData qantasPointsState;
   public final MutableLiveData carbonState;
   public final MutableLiveData rewardsState;
   public final MutableLiveData smartSurveysState;

   /**
    * Each Exposed field is the very same object as its State field, so values posted to the state
    * reach observers of the exposed field.
    */
   public final MutableLiveData chargeNetExposed;

   public final MutableLiveData oneOffConversionExposed;
   public final MutableLiveData autoConversionExposed;
   public final MutableLiveData uberGiftCardsExposed;
   public final MutableLiveData qantasPointsExposed;
   public final MutableLiveData carbonExposed;
   public final MutableLiveData rewardsExposed;

   public final CompositeDisposable disposables;
   public final MutableLiveData smartSurveysExposed;

   public RewardsExtendedFaqViewModel(PartnerRepository repository) {

      this.disposables = new CompositeDisposable();
      this.repository = repository;

      this.errorLiveData = new MutableLiveData();

      this.oneOffConversionState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse oneOffConversionResponse = this.oneOffConversionResponse;
      if (oneOffConversionResponse != null) {
         // postValue delivers on the main thread, so it can be called from any thread; if several
         // posts happen before delivery, observers see only the last one.
         this.oneOffConversionState.postValue(oneOffConversionResponse);
      }
      oneOffConversionExposed = oneOffConversionState;

      this.autoConversionState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse autoConversionResponse = this.autoConversionResponse;
      if (autoConversionResponse != null) {
         this.autoConversionState.postValue(autoConversionResponse);
      }
      autoConversionExposed = autoConversionState;

      this.uberGiftCardsState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse uberGiftCardsResponse = this.uberGiftCardsResponse;
      if (uberGiftCardsResponse != null) {
         this.uberGiftCardsState.postValue(uberGiftCardsResponse);
      }
      uberGiftCardsExposed = uberGiftCardsState;

      this.chargeNetState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse chargeNetResponse = this.chargeNetResponse;
      if (chargeNetResponse != null) {
         this.chargeNetState.postValue(chargeNetResponse);
      }
      chargeNetExposed = chargeNetState;

      this.carbonState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse carbonResponse = this.carbonResponse;
      if (carbonResponse != null) {
         this.carbonState.postValue(carbonResponse);
      }
      carbonExposed = carbonState;

      this.qantasPointsState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse qantasPointsResponse = this.qantasPointsResponse;
      if (qantasPointsResponse != null) {
         this.qantasPointsState.postValue(qantasPointsResponse);
      }
      qantasPointsExposed = qantasPointsState;

      this.rewardsState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse rewardsResponse = this.rewardsResponse;
      if (rewardsResponse != null) {
         this.rewardsState.postValue(rewardsResponse);
      }
      rewardsExposed = rewardsState;

      this.smartSurveysState = new MutableLiveData();
      //check if response is saved in cache
      RewardsExtendedFaqResponse smartSurveysResponse = this.smartSurveysResponse;
      if (smartSurveysResponse != null) {
         this.smartSurveysState.postValue(smartSurveysResponse);
      }
      smartSurveysExposed = smartSurveysState;


   }

   public final void loadFaqs() {

      final PartnerRepository repository = (PartnerRepository) this.repository;

      // Any one missing response triggers a full request. For example, with rewards and one-off
      // cached but auto conversion null, the fetch runs, and case 2 re-finds and re-posts all
      // three that the list contains. The other topics are not requested here.
      if (this.rewardsResponse == null || this.oneOffConversionResponse == null || this.autoConversionResponse == null){
         repository.fetchPartner(null).subscribe(new RewardsFaqObserver(this, 2));

      }

   }

   // Disposes pending requests when the view model is cleared
   @Override
   public final void onCleared() {
      // Once disposed, RxJava's CompositeDisposable disposes any Disposable added later right
      // away, so a subscription made after clearing is cancelled at once.
      this.disposables.dispose();
   }

}
