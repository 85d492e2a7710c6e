/*
 * Relays a request's outcome for one campaign id to CampaignAdapter. A successful response goes to
 * logCampaignSkipped and a Volley error to logSkipCampaignError, each with the id kept from
 * construction.
 */
package com.eltetix.sdk.ui.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;

/**
 * Forwards a request's response and error for a campaign id to CampaignAdapter
 */
public final class CampaignResponseHandler implements Response.Listener, Response.ErrorListener {
    public final String campaignId;

    public CampaignResponseHandler(String campaignId) {
        this.campaignId = campaignId;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast is needed because the raw Listener passes an Object.
        CampaignAdapter.logCampaignSkipped(campaignId, (GenericResponse) response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CampaignAdapter.logSkipCampaignError(campaignId, error);
    }
}
