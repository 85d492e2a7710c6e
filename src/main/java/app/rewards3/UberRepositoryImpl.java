package app.rewards3;

import app.api.ApiService;
import app.db.dao.PartnerDao;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public final class UberRepositoryImpl implements UberRepository {
    public final ApiService api;

    public final PartnerDao partnersDao;

    public UberRepositoryImpl(ApiService api, PartnerDao partnersDao) {
        this.api = api;
        this.partnersDao = partnersDao;
    }

    /**
     * Wraps five plain strings and a fixed status of "active" as request bodies. The returned call
     * already runs on the io scheduler, so callers should not apply it again.
     */
    public final Single getPartnerRewards(String deviceId, String secHash, String chId, String cardNum, String outletName) {
        RequestBody deviceIdBody = RequestBody.create(deviceId, null);
        RequestBody secHashBody = RequestBody.create(secHash, null);
        RequestBody chIdBody = RequestBody.create(chId, null);
        RequestBody cardNumBody = RequestBody.create(cardNum, null);
        RequestBody outletNameBody = RequestBody.create(outletName, null);
        return this.api.getNonFuelPartnerRewards(deviceIdBody, secHashBody, chIdBody, cardNumBody, outletNameBody,
                RequestBody.create("active", null)).subscribeOn(Schedulers.io());
    }

    /**
     * connect_partner_account with the partner's account reference, email and surname (empty
     * strings where the partner takes none). Runs on the io scheduler like getPartnerRewards.
     */
    public final Single linkAccount(String deviceId, String secHash, String chId, String cardNum, String outletName,
            String clientReference, String clientEmail, String surname) {
        return this.api.connectPartnerAccount(RequestBody.create(deviceId, null), RequestBody.create(secHash, null),
                RequestBody.create(chId, null), RequestBody.create(cardNum, null), RequestBody.create(outletName, null),
                RequestBody.create(clientReference, null), RequestBody.create(clientEmail, null),
                RequestBody.create(surname, null)).subscribeOn(Schedulers.io());
    }
}
