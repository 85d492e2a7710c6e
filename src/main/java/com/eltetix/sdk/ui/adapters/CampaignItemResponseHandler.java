/*
 * Relays the outcome of a request about one campaign to static methods on CampaignAdapter. Success
 * goes to logBladeRemoved with the response, and failure goes to logBladeRemoveError with the
 * Volley error, each paired with the stored campaign.
 */
package com.eltetix.sdk.ui.adapters;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eltetix.sdk.model.Campaign;
import com.eltetix.sdk.model.GenericResponse;

/**
 * Forwards a request's response and error for a campaign to CampaignAdapter
 */
public final class CampaignItemResponseHandler implements Response.Listener, Response.ErrorListener {

    public final Campaign campaign;

    public CampaignItemResponseHandler(Campaign mCampaign) {
        campaign = mCampaign;
    }

    @Override
    public final void onResponse(Object response) {
        // The raw Listener delivers an Object, so a response that is not a GenericResponse throws
        // ClassCastException here.
        CampaignAdapter.logBladeRemoved(campaign, (GenericResponse) response);
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        CampaignAdapter.logBladeRemoveError(campaign, error);
    }
}
