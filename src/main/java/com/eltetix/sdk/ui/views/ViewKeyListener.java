/*
 * Routes key events of the SDK screens to each screen's static back-key handler, chosen by type,
 * and returns that handler's result to Android.
 */
package com.eltetix.sdk.ui.views;

import android.view.KeyEvent;
import android.view.View;

public final class ViewKeyListener implements View.OnKeyListener {

    public final int type;
    public final BaseView baseView;

    public ViewKeyListener(BaseView baseView, int type) {
        this.type = type;
        this.baseView = baseView;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Each branch casts the held view to the screen class for that type, so a mismatched pair
        // throws ClassCastException; a true result tells Android the key was consumed.
        switch (type) {

            case 0:
                return CampaignView.onBackKey((CampaignView) baseView, view, keyCode, event);

            case 1:
                return CompetitionView.onBackKey((CompetitionView) baseView, view, keyCode, event);

            case 2:
                return ExternalView.handleBackKey((ExternalView) baseView, view, keyCode, event);

            default:
                return ThanksView.onBackKey((ThanksView) baseView, view, keyCode, event);
        }
    }

}
