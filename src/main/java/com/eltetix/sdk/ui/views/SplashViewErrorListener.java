/*
 * Forwards a Volley error to the SplashView: action 0 reports a panel failure, and any other
 * action reports a profile failure.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.Response;

import com.android.volley.VolleyError;

public final class SplashViewErrorListener implements Response.ErrorListener {
  public final int action;
  public final SplashView splashView;

  public SplashViewErrorListener(SplashView splashView, int action) {
    this.action = action;
    this.splashView = splashView;
  }

  @Override
  public final void onErrorResponse(VolleyError err) {
    switch (this.action) {
      case 0 : splashView.showPanelError(err);
        break;
      default : splashView.showProfileError(err);
    }
  }
}
