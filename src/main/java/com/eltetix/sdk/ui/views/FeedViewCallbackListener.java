/*
 * One class carries asynchronous results back into a FeedView: success and error callbacks, plus
 * participation events through b_2. The action given at construction picks the handler. Because
 * onSuccess and onError read different codes, each instance must be built with a code that fits
 * the callback it is registered for. Successful responses are cast to the model type that their
 * handler expects.
 */
package com.eltetix.sdk.ui.views;

import callback.ErrorCallback;
import callback.SuccessCallback;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.CampaignsResponse;
import com.eltetix.sdk.model.CampaignsWelcomeResponse;
import com.eltetix.sdk.model.ReferralBladeResponse;
import com.eltetix.sdk.services.participations.ParticipationEventBus;

import pl.b_2;

// Routes responses, errors and participation events to the FeedView handler selected by action.
public final class FeedViewCallbackListener implements SuccessCallback, ErrorCallback, b_2 {
  public final int action;
  public final FeedView feedView;

  public FeedViewCallbackListener(FeedView feedView, int action) {
    this.action = action;
    this.feedView = feedView;
  }

  @Override
  public final void onSuccess(Object response) {
    switch(this.action) {
      case 0 : FeedView.onCampaignsLoaded(feedView, (CampaignsResponse) response);
        break;
      case 2 : FeedView.onCampaignsRefreshed(feedView, (CampaignsResponse) response);
        break;
      case 4 : FeedView.onWelcomeLoaded(feedView, (CampaignsWelcomeResponse) response);
        break;
      // Every action other than 0, 2 or 4 lands here, so a response that is not a
      // ReferralBladeResponse throws ClassCastException.
      default : FeedView.onReferralLoaded(feedView, (ReferralBladeResponse) response);
    }
  }

  @Override
  public final void onError(VolleyError response) {
    switch(this.action) {
      case 1 : FeedView.onCampaignsError(feedView, response);
        break;
      case 3 : FeedView.onCampaignsRefreshError(feedView, response);
        break;
      case 5 : FeedView.onWelcomeError(feedView, response);
        break;
      case 6 : FeedView.onWelcomeRefreshError(feedView, response);
        break;
      case 7 : FeedView.onReferralRefreshError(feedView, response);
        break;
      case 9 : FeedView.onRefreshError(feedView, response);
        break;
      // Codes 0, 2, 4 and 8, and any value not listed above, report through onCampaignsLoadError.
      default : FeedView.onCampaignsLoadError(feedView, response);
    }
  }

  @Override
  public final void c_4(Object object) {
    // The action is ignored here, and every event is cast to ParticipationEventBus.VisibleState.
    this.feedView.onParticipationResponse((ParticipationEventBus.VisibleState) object);
  }

}
