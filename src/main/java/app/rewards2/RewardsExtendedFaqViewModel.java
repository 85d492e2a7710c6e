package app.rewards2;

import androidx.lifecycle.c1_2;
import androidx.lifecycle.j0_2;

import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponse;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Holds one cached response per FAQ kind, each with a state holder and an exposed alias, plus the
 * disposables of pending requests.
 */
public final class RewardsExtendedFaqViewModel extends c1_2 {
   public final RewardsRepository repository;

   /**
    * These response fields are the cache that loadFaqs checks. RewardsFaqObserver writes each one
    * together with its matching state.
    */
   public RewardsExtendedFaqResponse rewardsResponse;

   public RewardsExtendedFaqResponse oneOffConversionResponse;

   public RewardsExtendedFaqResponse autoConversionResponse;

   public RewardsExtendedFaqResponse qantasPointsResponse;

   public RewardsExtendedFaqResponse carbonResponse;
   public RewardsExtendedFaqResponse chargeNetResponse;
   public RewardsExtendedFaqResponse smartSurveysResponse;
   public RewardsExtendedFaqResponse uberGiftCardsResponse;


   public final j0_2 errorLiveData;

   public final j0_2 chargeNetState;

   public final j0_2 oneOffConversionState;
   public final j0_2 autoConversionState;
   public final j0_2 uberGiftCardsState;
   public final j0_2 qantasPointsState;
   public final j0_2 carbonState;
   public final j0_2 rewardsState;
   public final j0_2 smartSurveysState;

   /**
    * Each Exposed field refers to the same object as its State field; it is not a copy.
    */
   public final j0_2 chargeNetExposed;

   public final j0_2 oneOffConversionExposed;
   public final j0_2 autoConversionExposed;
   public final j0_2 uberGiftCardsExposed;
   public final j0_2 qantasPointsExposed;
   public final j0_2 carbonExposed;
   public final j0_2 rewardsExposed;

   public final CompositeDisposable disposables;
   public final j0_2 smartSurveysExposed;

   public RewardsExtendedFaqViewModel(PartnerRepository repository) {

      // The group has to exist before any fetch, because RewardsFaqObserver adds each subscription
      // to it.
      this.disposables = new CompositeDisposable();
      this.repository = repository;

      this.errorLiveData = new j0_2();

      this.oneOffConversionState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse oneOffConversionResponse = this.oneOffConversionResponse;
      if (oneOffConversionResponse != null) {
         this.oneOffConversionState.i(oneOffConversionResponse);
      }
      oneOffConversionExposed = oneOffConversionState;

      this.autoConversionState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse autoConversionResponse = this.autoConversionResponse;
      if (autoConversionResponse != null) {
         this.autoConversionState.i(autoConversionResponse);
      }
      autoConversionExposed = autoConversionState;

      this.uberGiftCardsState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse uberGiftCardsResponse = this.uberGiftCardsResponse;
      if (uberGiftCardsResponse != null) {
         this.uberGiftCardsState.i(uberGiftCardsResponse);
      }
      uberGiftCardsExposed = uberGiftCardsState;

      this.chargeNetState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse chargeNetResponse = this.chargeNetResponse;
      if (chargeNetResponse != null) {
         this.chargeNetState.i(chargeNetResponse);
      }
      chargeNetExposed = chargeNetState;

      this.carbonState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse carbonResponse = this.carbonResponse;
      if (carbonResponse != null) {
         this.carbonState.i(carbonResponse);
      }
      carbonExposed = carbonState;

      this.qantasPointsState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse qantasPointsResponse = this.qantasPointsResponse;
      if (qantasPointsResponse != null) {
         this.qantasPointsState.i(qantasPointsResponse);
      }
      qantasPointsExposed = qantasPointsState;

      this.rewardsState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse rewardsResponse = this.rewardsResponse;
      if (rewardsResponse != null) {
         this.rewardsState.i(rewardsResponse);
      }
      rewardsExposed = rewardsState;

      this.smartSurveysState = new j0_2();
      //check if response is saved in cache
      RewardsExtendedFaqResponse smartSurveysResponse = this.smartSurveysResponse;
      if (smartSurveysResponse != null) {
         this.smartSurveysState.i(smartSurveysResponse);
      }
      smartSurveysExposed = smartSurveysState;


   }

   public final void loadFaqs() {

      // The cast holds because the only constructor takes a PartnerRepository.
      final PartnerRepository repository = (PartnerRepository) this.repository;

      // Fetches when any of the three rewards kinds is still missing. A single case 2 observer
      // then fills all three from one list. The other kinds are not fetched here, and once all
      // three are cached, repeat calls do nothing.
      if (this.rewardsResponse == null || this.oneOffConversionResponse == null || this.autoConversionResponse == null){
         repository.fetchPartner(null).subscribe(new RewardsFaqObserver(this, 2));

      }

   }

   // Disposes pending requests when the view model is cleared
   @Override
   public final void b() {
      this.disposables.dispose();
   }

}
