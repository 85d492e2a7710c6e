package com.eltetix.sdk.ui.adapters;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;

/**
 * Forwards a request's response and error for a campaign id to CampaignAdapter
 */
public final class CampaignResponseHandler implements a7.n_2, a7.m_2 {
    /**
     * Captured so that the static CampaignAdapter callbacks know which campaign the reply belongs
     * to.
     */
    public final String campaignId;

    public CampaignResponseHandler(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public final void f(Object response) {
        CampaignAdapter.onCampaignSkipped(campaignId, (GenericResponse) response);
    }

    @Override
    public final void i(VolleyError error) {
        CampaignAdapter.onSkipCampaignError(campaignId, error);
    }
}
