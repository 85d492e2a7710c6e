/*
 * Sends clicks to static navigation handlers on BaseView or WelcomeView, passing the SdkView that
 * performs the navigation; type picks the handler.
 */
package com.eltetix.sdk.ui.views;

import android.view.View;

public final class ViewClickListener implements View.OnClickListener {

    public final int type;
    public final SdkView sdkView;

    public ViewClickListener(SdkView sdkView, int type) {
        this.type = type;
        this.sdkView = sdkView;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 and 1 go to BaseView, 2 opens the terms, and any other value exits from the
        // welcome screen.
        switch (type) {

            case 0:
                BaseView.navigateToWelcome(sdkView, view);
                break;

            case 1:
                BaseView.onExitClicked(sdkView, view);
                break;

            case 2:
                WelcomeView.onTermsClick(sdkView, view);
                break;

            default:
                WelcomeView.onExitClick(sdkView, view);
                break;

        }
    }

}
