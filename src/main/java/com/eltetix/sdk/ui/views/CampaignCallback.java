/*
 * Routes Volley results for a CampaignView request to that view's static handlers. The int type
 * picks the success handler, and one instance can serve as both listener and error listener.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.CampaignResponse;

import com.android.volley.Response;

public final class CampaignCallback implements Response.Listener<Object>, Response.ErrorListener {

    public final int type;
    public final CampaignView campaignView;

    public CampaignCallback(CampaignView campaignView, int type) {
        this.type = type;
        this.campaignView = campaignView;
    }

    @Override
    public final void onResponse(Object object) {
        // Type 0 means an answer reply and any other value a campaign-start reply; both cast the
        // payload to CampaignResponse.
        switch (type) {
            case 0:
                CampaignView.onAnswerResponse(campaignView, (CampaignResponse) object);
                break;

            default:
                CampaignView.onStartCampaignResponse(campaignView, (CampaignResponse) object);
                break;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Errors ignore type, so every failure goes to the answer error handler.
        CampaignView.onAnswerError(campaignView, error);
    }

}
