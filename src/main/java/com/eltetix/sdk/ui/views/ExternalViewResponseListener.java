/*
 * One instance acts as both the success listener and the error listener of a Volley campaign
 * request. It hands a parsed CampaignResponse or a VolleyError to the matching static ExternalView
 * handler, together with the view it was built for.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.CampaignResponse;

public final class ExternalViewResponseListener implements Response.Listener<CampaignResponse>, Response.ErrorListener {
        public final ExternalView externalView;

        public ExternalViewResponseListener(ExternalView externalView) {
            this.externalView = externalView;
        }

        @Override
        public final void onResponse(CampaignResponse response) {
          ExternalView.handleCampaignResponse(externalView, response);
        }

        @Override
        public final void onErrorResponse(VolleyError volleyError) {
          ExternalView.handleCampaignError(externalView, volleyError);
        }
    }
