/*
 * Maps taps on a FeedView's controls to its handlers. The action fixed at construction selects the
 * handler, and codes 0 to 6 call static FeedView methods that take the view as their first
 * argument.
 */
package com.eltetix.sdk.ui.views;

import android.view.View;

// Routes a click to the FeedView handler selected by action.
public final class FeedViewClickListener implements View.OnClickListener {
  public final int action;
  public final FeedView feedView;

  public FeedViewClickListener(FeedView feedView, int action) {
    this.action = action;
    this.feedView = feedView;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0 : FeedView.onSearchClicked(feedView, view);
        break;
      case 1 : FeedView.onCloseClicked(feedView, view);
        break;
      case 2 : FeedView.onRefreshClicked(feedView, view);
        break;
      case 3 : FeedView.onBackClicked(feedView, view);
        break;
      case 4 : FeedView.onWelcomeClicked(feedView, view);
        break;
      case 5 : FeedView.onHelpClicked(feedView, view);
        break;
      case 6 : FeedView.onTabClicked(feedView, view);
        break;
      // Codes 7 to 10 and every other value call the same instance method onFiltersClicked, so
      // choosing among these codes does not change behaviour.
      case 7 : feedView.onFiltersClicked(view);
        break;
      case 8 : feedView.onFiltersClicked(view);
        break;
      case 9 : feedView.onFiltersClicked(view);
        break;
      case 10 : feedView.onFiltersClicked(view);
        break;
      default : feedView.onFiltersClicked(view);
      }
    }
  }
