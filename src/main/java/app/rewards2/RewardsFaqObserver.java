/*
 * Receives the result of a Single that emits a list of RewardsExtendedFaqResponse objects and
 * routes it into RewardsExtendedFaqViewModel according to caseIndex. onSubscribe adds the
 * subscription to the view model's disposables so onCleared can cancel it. onSuccess casts the
 * value to a List and hands it to handleFaqs. handleFaqs picks the first response that passes the
 * predicate for that case, stores it in the view model's response field and posts it to the
 * matching state LiveData. onError posts the error's localized message, wrapped in OneShotValue,
 * to errorLiveData. Each caseIndex from 0 to 4 selects one topic predicate, except case 2, which
 * selects three; any other index falls to default.
 */
package app.rewards2;

import app.widgets.OneShotValue;

import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponse;
import com.evvemex.aasmartfuel.models.RewardsExtendedFaqResponseKt;

import checks.Preconditions;
import io.reactivex.disposables.Disposable;
import io.reactivex.SingleObserver;

import java.util.Iterator;
import java.util.List;

public final class RewardsFaqObserver implements SingleObserver {
   public final RewardsExtendedFaqViewModel viewModel;
   /**
    * Fixed at construction; 0 to 4 choose the numbered cases, and every other int, negatives
    * included, takes default in each switch.
    */
   public final int caseIndex;

   /**
    * The observer keeps a reference to the view model and writes its fields directly, so it stays
    * tied to that instance for the life of the request.
    */
   public RewardsFaqObserver(RewardsExtendedFaqViewModel viewModel,int caseIndex) {
       this.caseIndex = caseIndex;
       this.viewModel = viewModel;
   }


   @Override
   public final void onSubscribe(Disposable disposable) {
       // Every case does the same here; registering with viewModel.disposables is what lets
       // onCleared stop a pending request.
       switch (this.caseIndex) {
           case 0:
               // RewardsExtendedFAQ Carbon click
               Preconditions.checkNotNullParameter(disposable, "d");
               // Adding to a CompositeDisposable that is already disposed disposes the new
               // Disposable at once, so a request that starts after the view model is cleared is
               // cancelled immediately.
               viewModel.disposables.add(disposable);

               break;
           case 1:
               // RewardsExtendedFAQ ChargeNet
               Preconditions.checkNotNullParameter(disposable, "d");
               viewModel.disposables.add(disposable);

               break;
           case 2:
               // RewardsExtendedFAQ Partner - Rewards, OneOffConversion, AutoConversion
               Preconditions.checkNotNullParameter(disposable, "d");
               viewModel.disposables.add(disposable);

               break;

           case 3:
               // RewardsExtendedFAQ Partner - Qantas Points
               Preconditions.checkNotNullParameter(disposable, "d");
               viewModel.disposables.add(disposable);

               break;
           case 4:
               // Partner smart surveys
               Preconditions.checkNotNullParameter(disposable, "d");
               viewModel.disposables.add(disposable);

               break;
           default:
               // Partner uber gift card
               Preconditions.checkNotNullParameter(disposable, "d");
               viewModel.disposables.add(disposable);

               break;
         }
   }

   /**
    * Each search stops at the first element whose predicate is true, so later matches in the list
    * are ignored. When nothing matches, including for an empty list, the field keeps its earlier
    * value and nothing is posted. Each visited element is cast to RewardsExtendedFaqResponse, so
    * an element of another type throws ClassCastException.
    */
   public final void handleFaqs(List list) {
       switch (this.caseIndex) {
           case 0: {
               // RewardsExtendedFAQ Carbon click
               Preconditions.checkNotNullParameter(list, "t");
               Iterator iterator = list.iterator();

               Object found;
               while (true) {
                   if (iterator.hasNext()) {
                       Object candidate = iterator.next();
                       // continue moves to the next element; the loop ends either on a match or,
                       // once the iterator is exhausted, with found set to null.
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutCarbonClick((RewardsExtendedFaqResponse) candidate)) {
                           continue;
                       }

                       found = candidate;
                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse carbon = (RewardsExtendedFaqResponse) found;
               if (carbon != null) {
                   // The field is written before posting, so the cached value is in place even
                   // before the posted value reaches observers on the main thread.
                   viewModel.carbonResponse = carbon;
                   viewModel.carbonState.postValue(carbon);
               }

               break;
           }
           case 1:{
               // RewardsExtendedFAQ ChargeNet
               Preconditions.checkNotNullParameter(list, "t");
               Iterator iterator = list.iterator();

               Object found;
               while(true) {
                   if (iterator.hasNext()) {
                       Object candidate = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutChargeNet((RewardsExtendedFaqResponse)candidate)) {
                           continue;
                       }

                       found = candidate;
                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse chargeNet = (RewardsExtendedFaqResponse) found;
               if (chargeNet != null) {
                   // Unlike the three case 2 fields, chargeNetResponse is not checked by loadFaqs,
                   // so storing it does not stop a later request.
                   viewModel.chargeNetResponse = chargeNet;
                   viewModel.chargeNetState.postValue(chargeNet);
               }

               break;

           }

           case 2: {
               // RewardsExtendedFAQ Partner - Rewards, OneOffConversion, AutoConversion
               Preconditions.checkNotNullParameter(list, "t");
               // Three independent passes over the same list; one element that satisfies two
               // predicates is stored in both fields.
               Iterable faqs = (Iterable) list;
               Iterator iterator = faqs.iterator();

               Object found;
               while (true) {
                   if (iterator.hasNext()) {
                       found = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutRewards((RewardsExtendedFaqResponse) found)) {
                           continue;
                       }
                       break;
                   }

                   found = null;
                   break;
               }

               // Example: for a list [a, b] where only b passes isLearnAboutRewards, the first
               // loop skips a, stops on b, and b becomes rewardsResponse.
               RewardsExtendedFaqResponse rewards = (RewardsExtendedFaqResponse) found;
               if (rewards != null) {
                   viewModel.rewardsResponse = rewards;
                   viewModel.rewardsState.postValue(rewards);
               }


               // A fresh iterator is needed because the first search consumed the old one; reusing
               // it would resume after the rewards match, or at the end.
               iterator = faqs.iterator();

               while (true) {
                   if (iterator.hasNext()) {
                       found = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutOneOffConversion((RewardsExtendedFaqResponse) found)) {
                           continue;
                       }
                       break;
                   }

                   found = null;
                   break;
               }


               RewardsExtendedFaqResponse oneOffConversion = (RewardsExtendedFaqResponse) found;
               if (oneOffConversion != null) {
                   viewModel.oneOffConversionResponse = oneOffConversion;
                   viewModel.oneOffConversionState.postValue(oneOffConversion);
               }

               // Restarted again so auto conversion is searched from the first element, whatever
               // position the one-off match had.
               iterator = faqs.iterator();

               while (true) {
                   if (iterator.hasNext()) {
                       found = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutAutoConversion((RewardsExtendedFaqResponse) found)) {
                           continue;
                       }
                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse autoConversion = (RewardsExtendedFaqResponse) found;
               // Each of the three is handled separately, so a missing auto conversion entry
               // leaves autoConversionResponse null, and a later loadFaqs fetches again.
               if (autoConversion != null) {
                   viewModel.autoConversionResponse = autoConversion;
                   viewModel.autoConversionState.postValue(autoConversion);
               }

               break;

           }

           case 3: {
               // RewardsExtendedFAQ Partner - Qantas Points

               Preconditions.checkNotNullParameter(list, "t");
               // Same first-match search as case 0; a points entry is looked for only when this
               // observer was built with case 3.
               Iterator iterator = list.iterator();

               Object found;
               while (true) {
                   if (iterator.hasNext()) {
                       found = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutQantasPoints((RewardsExtendedFaqResponse) found)) {
                           continue;
                       }
                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse qantasPoints = (RewardsExtendedFaqResponse) found;
               if (qantasPoints != null) {
                   viewModel.qantasPointsResponse = qantasPoints;
                   viewModel.qantasPointsState.postValue(qantasPoints);
               }
               
               break;

           }
           case 4: {
               // Partner for smart surveys
               Preconditions.checkNotNullParameter(list, "t");
               Iterator iterator = list.iterator();

               Object found;
               while (true) {
                   if (iterator.hasNext()) {
                       Object candidate = iterator.next();
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutSmartSurveys((RewardsExtendedFaqResponse) candidate)) {
                           continue;
                       }

                       found = candidate;
                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse smartSurveys = (RewardsExtendedFaqResponse) found;
               if (smartSurveys != null) {
                   viewModel.smartSurveysResponse = smartSurveys;
                   viewModel.smartSurveysState.postValue(smartSurveys);
               }
               break;
           }
           // Reached for any caseIndex other than 0 to 4.
           default: {
               // Partner uber gift card
               Preconditions.checkNotNullParameter(list, "t");
               Iterator iterator = list.iterator();

               Object found;
               while(true) {
                   if (iterator.hasNext()) {
                       found = iterator.next();
                       // Here the loop variable itself is the result, so found holds the match
                       // when break leaves the loop.
                       if (!RewardsExtendedFaqResponseKt.isLearnAboutUberGiftCards((RewardsExtendedFaqResponse)found)) {
                           continue;
                       }

                       break;
                   }

                   found = null;
                   break;
               }

               RewardsExtendedFaqResponse uberGiftCards = (RewardsExtendedFaqResponse) found;
               if (uberGiftCards != null) {
                   viewModel.uberGiftCardsResponse = uberGiftCards;
                   viewModel.uberGiftCardsState.postValue(uberGiftCards);
               }

               break;
           }

       }
   }

   @Override
   public final void onSuccess(Object o) {
       // Every case makes the same call; the topic choice happens inside handleFaqs. A value that
       // is not a List throws ClassCastException here.
       switch (this.caseIndex) {
           case 0:
               handleFaqs((List) o);
               return;
           case 1:
               handleFaqs((List) o);
               return;
           case 2:
               handleFaqs((List) o);
               return;
           case 3:
               handleFaqs((List) o);
               return;
           case 4:
               handleFaqs((List) o);
               return;
           default:
               handleFaqs((List) o);
               return;
       }
   }

   @Override
   public final void onError(Throwable error) {
       // Only errorLiveData changes on failure; the response fields and state LiveData keep
       // whatever they held, so earlier cached content stays visible.
       switch (this.caseIndex) {
           case 0:
               // RewardsExtendedFAQ Carbon click
               Preconditions.checkNotNullParameter(error, "e");
               // getLocalizedMessage returns null for a Throwable created without a message, so
               // the OneShotValue may wrap null.
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;


           case 1:
               // RewardsExtendedFAQ ChargeNet
               Preconditions.checkNotNullParameter(error, "e");
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;

           case 2:
               // RewardsExtendedFAQ Partner - Rewards, OneOffConversion, AutoConversion
               Preconditions.checkNotNullParameter(error, "e");
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;

           case 3:
               // RewardsExtendedFAQ Partner - Qantas Points
               Preconditions.checkNotNullParameter(error, "e");
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;
           case 4:
               // Partner smart surveys
               Preconditions.checkNotNullParameter(error, "e");
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;

           default:{
               // Partner uber gift card
               Preconditions.checkNotNullParameter(error, "e");
               viewModel.errorLiveData.postValue(new OneShotValue(error.getLocalizedMessage()));

               break;
           }
       }

   }
}
