/*
 * Applies a Volley response to the SplashView, using the Context captured at construction. The
 * action decides whether the raw response is treated as a panel or as a profile.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.Response;

import android.content.Context;

import com.eltetix.sdk.model.PanelResponse;
import com.eltetix.sdk.model.Profile;

public final class SplashViewResponseListener implements Response.Listener {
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
  public final void onResponse(Object response) {
    switch (this.action) {
      case 0 : splashView.applyPanel(context, (PanelResponse) response);
        break;
      // Any action other than 0 casts to Profile, so a PanelResponse arriving here throws
      // ClassCastException.
      default : splashView.applyProfile(context, (Profile) response);
      }
    }

}
