package com.eltetix.sdk.ui.views;

import callback.ErrorCallback;
import callback.SuccessCallback;

import com.android.volley.VolleyError;
import com.eltetix.sdk.model.GenericResponse;

/**
 * Serves as both callbacks for posting a rating. Success and failure each reach the ThanksView
 * passed in.
 */
public final class ThanksViewListener implements SuccessCallback<GenericResponse>, ErrorCallback {
  public final ThanksView thanksView;

  public ThanksViewListener(ThanksView thanksView) {
    this.thanksView = thanksView;
  }

  @Override
  public final void onSuccess(GenericResponse response) {
    ThanksView.onRatingPosted(thanksView, response);
  }

  @Override
  public final void onError(VolleyError error) {
    ThanksView.onRatingError(thanksView, error);
  }

}
