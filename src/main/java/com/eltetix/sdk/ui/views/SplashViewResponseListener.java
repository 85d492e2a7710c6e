package com.eltetix.sdk.ui.views;

import callback.SuccessCallback;

import android.content.Context;

import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;

public final class SplashViewResponseListener implements SuccessCallback {
  public final int action;
  public final SplashView splashView;
  public final Context context;

  public SplashViewResponseListener(SplashView splashView, Context context, int action) {
    this.action = action;
    this.splashView = splashView;
    this.context = context;
  }

  @SuppressWarnings("unchecked")
  @Override
  public final void onSuccess(Object response) {
    // This mapping is the reverse of FeedViewProfileListener: action 0 expects a PanelResponse,
    // and any other value expects a Profile.
    switch (this.action) {
      case 0 : SplashView.onPanelLoaded(splashView, context, (PanelResponse) response);
        break;
      default : SplashView.onProfileLoaded(splashView, context, (Profile) response);
      }
    }

}
