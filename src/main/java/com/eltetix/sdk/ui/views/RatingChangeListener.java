/*
 * Forwards RatingBar changes to the static rating handler of CompetitionView or ThanksView, chosen
 * by type.
 */
package com.eltetix.sdk.ui.views;

import android.widget.RatingBar;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {

    public final int type;
    public final BaseView baseView;

    public RatingChangeListener(BaseView baseView, int type) {
        this.type = type;
        this.baseView = baseView;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Type 0 casts the held view to CompetitionView and any other value casts it to
        // ThanksView, so the stored view must match the type or the cast throws.
        switch (type) {

            case 0:
                CompetitionView.onRatingChanged((CompetitionView) baseView, ratingBar, rating, fromUser);
                break;

            default:
                ThanksView.onRatingChanged((ThanksView) baseView, ratingBar, rating, fromUser);
                break;
        }
    }
}
