package com.eltetix.sdk.ui.views;

import callback.ErrorCallback;

import com.android.volley.VolleyError;

public final class SplashViewErrorListener implements ErrorCallback {
  public final int action;
  public final SplashView splashView;

  public SplashViewErrorListener(SplashView splashView, int action) {
    this.action = action;
    this.splashView = splashView;
  }

  @Override
  public final void onError(VolleyError err) {
    // Action 0 reports a panel error. Every other value is reported as a profile error.
    switch (this.action) {
      case 0 : SplashView.onPanelError(splashView, err);
        break;
      default : SplashView.onProfileError(splashView, err);
    }
  }
}
