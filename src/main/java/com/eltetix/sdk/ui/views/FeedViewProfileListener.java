package com.eltetix.sdk.ui.views;

import callback.SuccessCallback;

import android.content.Context;

import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;

public final class FeedViewProfileListener implements SuccessCallback {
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
  public final void onSuccess(Object response) {
    // Action 0 expects a Profile and any other value expects a PanelResponse. The context is
    // passed to the handler unchanged.
    switch(this.action) {
      case 0 :  FeedView.onProfileLoaded(feedView, context, (Profile) response);
        break;
      default : FeedView.onPanelLoaded(feedView, context, (PanelResponse) response);
    }
  }

}
