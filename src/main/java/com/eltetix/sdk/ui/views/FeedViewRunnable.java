/*
 * Wraps one of three FeedView tasks as a Runnable so it can run later: action 0 refreshes the
 * feed, 1 hides progress, and any other value reloads panels.
 */
package com.eltetix.sdk.ui.views;

// Runs the FeedView task selected by action.
public final class FeedViewRunnable implements Runnable {
  public final int action;
  public final FeedView feedView;

  public FeedViewRunnable(FeedView feedView, int action) {
    this.action = action;
    this.feedView = feedView;
  }

  @Override
  public final void run() {
    switch(this.action) {
      case 0 : FeedView.refreshFeed(feedView);
        break;
      case 1 : FeedView.hideProgress(feedView);
        break;
      default : FeedView.reloadPanels(feedView);
    }
  }
}
