/*
 * Passes a Volley response for a FeedView, together with the stored Context, to a profile handler
 * or a panel handler. Action 0 expects a Profile. Any other action casts to PanelResponse, so a
 * mismatched response type throws ClassCastException.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.Response;

import android.content.Context;

import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;

public final class FeedViewProfileListener implements Response.Listener {
  public final int action;
  public final FeedView feedView;
  public final Context context;

  public FeedViewProfileListener(FeedView feedView, Context context, int action) {
    this.action = action;
    this.feedView = feedView;
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onResponse(Object response) {
    switch(this.action) {
      case 0 :  feedView.onProfileResponse(context, (Profile) response);
        break;
      default : feedView.onPanelResponse(context, (PanelResponse) response);
    }
  }

}
