package app.rewards3;

import app.api.ApiService;
import app.db.dao.PartnerDao;
import app.network.ApiServiceKt;
import app.network.SchedulerTransformer;

public final class UberRepositoryImpl implements UberRepository {
    public final ApiService api;

    public final PartnerDao partnersDao;

    public UberRepositoryImpl(ApiService api, PartnerDao partnersDao) {
        this.api = api;
        this.partnersDao = partnersDao;
    }

    /**
     * Wraps five plain strings and a fixed status of "active" as request bodies. The returned call
     * already has SchedulerTransformer applied, so callers should not apply it again.
     */
    public final aj.b_2 getPartnerRewards(String deviceId, String secHash, String chId, String cardNum, String outletName) {
        nk.d_2 deviceIdBody = ApiServiceKt.toRequestBody(deviceId, null);
        nk.d_2 secHashBody = ApiServiceKt.toRequestBody(secHash, null);
        nk.d_2 chIdBody = ApiServiceKt.toRequestBody(chId, null);
        nk.d_2 cardNumBody = ApiServiceKt.toRequestBody(cardNum, null);
        nk.d_2 outletNameBody = ApiServiceKt.toRequestBody(outletName, null);
        return this.api.getNonFuelPartnerRewards(deviceIdBody, secHashBody, chIdBody, cardNumBody, outletNameBody,
                ApiServiceKt.toRequestBody("active", null)).c(SchedulerTransformer.INSTANCE);
    }
}
