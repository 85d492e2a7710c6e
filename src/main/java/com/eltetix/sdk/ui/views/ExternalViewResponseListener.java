package com.eltetix.sdk.ui.views;

import callback.ErrorCallback;
import callback.SuccessCallback;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.CampaignResponse;

/**
 * One instance can serve as both the success and the error callback, so both outcomes reach the
 * same ExternalView.
 */
public final class ExternalViewResponseListener implements SuccessCallback<CampaignResponse>, ErrorCallback {
        public final ExternalView externalView;

        public ExternalViewResponseListener(ExternalView externalView) {
            this.externalView = externalView;
        }

        @Override
        public final void onSuccess(CampaignResponse response) {
          ExternalView.handleCampaignResponse(externalView, response);
        }

        @Override
        public final void onError(VolleyError volleyError) {
          ExternalView.handleCampaignError(externalView, volleyError);
        }
    }
