package com.eltetix.sdk.ui.adapters;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.Campaign;
import com.eltetix.sdk.model.GenericResponse;

/**
 * Forwards a request's response and error for a campaign to CampaignAdapter
 */
public final class CampaignItemResponseHandler implements a7.n_2, a7.m_2 {

    /**
     * Captured so that the static CampaignAdapter callbacks receive the campaign this reply
     * concerns.
     */
    public final Campaign campaign;

    public CampaignItemResponseHandler(Campaign mCampaign) {
        campaign = mCampaign;
    }

    @Override
    public final void f(Object response) {
        CampaignAdapter.onBladeRemoved(campaign, (GenericResponse) response);
    }

    @Override
    public final void i(VolleyError error) {
        CampaignAdapter.onBladeRemoveError(campaign, error);
    }
}
