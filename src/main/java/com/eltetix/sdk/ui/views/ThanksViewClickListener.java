/*
 * Routes a tap on the ThanksView to one of two static handlers: action 0 goes to the feed button
 * handler, and any other value goes to the earn-close handler.
 */
package com.eltetix.sdk.ui.views;

import android.view.View;

public final class ThanksViewClickListener implements View.OnClickListener {
  public final ThanksView thanksView;
  public final int action;

  public ThanksViewClickListener(ThanksView thanksView, int action) {
    this.action = action;
    this.thanksView = thanksView;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0 : ThanksView.onFeedButtonClick(thanksView, view);
        break;
      default : ThanksView.onEarnCloseClick(thanksView, view);
      }
    }
  }
