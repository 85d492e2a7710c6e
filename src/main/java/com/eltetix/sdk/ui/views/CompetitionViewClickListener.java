/*
 * One listener class serves five buttons of a CompetitionView. The action fixed in the constructor
 * decides which static CompetitionView handler gets the clicked view, so each button needs its own
 * instance with its own action.
 */
package com.eltetix.sdk.ui.views;

import android.view.View;

// Routes a click to the CompetitionView handler selected by action.
public final class CompetitionViewClickListener implements View.OnClickListener {
  public final int action;
  public final CompetitionView competitionView;

  public CompetitionViewClickListener(CompetitionView competitionView, int action) {
    this.action = action;
    this.competitionView = competitionView;
  }

  @Override
  public final void onClick(View view) {
    switch(this.action) {
      case 0 :
        CompetitionView.onFeedClicked(competitionView, view);
        break;
      case 1 :
        CompetitionView.onDrawClicked(competitionView, view);
        break;
      case 2 :
        CompetitionView.onMoneyClicked(competitionView, view);
        break;
      case 3 :
        CompetitionView.onDetailsClicked(competitionView, view);
        break;
      // Any action outside 0 to 3, including negative values, closes through onEarnCloseClicked.
      default :
        CompetitionView.onEarnCloseClicked(competitionView, view);
        break;
    }
  }
}
