/*
 * Holds the API service and the partner DAO for the rewards screen. RewardsViewModel reads the DAO
 * field directly to build its partner LiveData, and fetchPartner returns the getExtendedFaqText
 * Single for a partner id, set to run on the IO scheduler once subscribed.
 */
package app.rewards2;

import app.api.ApiService;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import app.db.dao.PartnerDao;

public final class PartnerRepository implements PartnerSource {
   public final ApiService api;
   public final PartnerDao partnersDao;

   public PartnerRepository(ApiService api, PartnerDao partnersDao) {
      this.api = api;
      this.partnersDao = partnersDao;
   }

   public final Single fetchPartner(String partnerId) {
      return this.api.getExtendedFaqText(partnerId).subscribeOn(Schedulers.io());
   }
}
