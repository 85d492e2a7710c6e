/*
 * Serves as both the success listener and the error listener for one Volley request. It forwards
 * the GenericResponse or the VolleyError to the matching static ThanksView handler.
 */
package com.eltetix.sdk.ui.views;

import com.android.volley.Response;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;

public final class ThanksViewListener implements Response.Listener<GenericResponse>, Response.ErrorListener {
  public final ThanksView thanksView;

  public ThanksViewListener(ThanksView thanksView) {
    this.thanksView = thanksView;
  }

  @Override
  public final void onResponse(GenericResponse response) {
    ThanksView.onRatingPosted(thanksView, response);
  }

  @Override
  public final void onErrorResponse(VolleyError error) {
    ThanksView.onRatingError(thanksView, error);
  }

}
