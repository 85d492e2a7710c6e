/*
 * Dispatches clicks on CampaignView widgets to that view's static handlers, so one listener class
 * covers several buttons; the int type fixed at construction picks the handler.
 */
package com.eltetix.sdk.ui.views;

import android.view.View;

public final class CampaignClickListener implements View.OnClickListener {

    public final int type;
    public final CampaignView campaignView;

    public CampaignClickListener(CampaignView campaignView, int type) {
        this.type = type;
        this.campaignView = campaignView;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 4 map to fixed handlers; any other value, negative ones included, falls
        // through to the subtitle handler.
        switch (type) {

            case 0:
                CampaignView.onGridBackClick(campaignView, view);
                break;

            case 1:
                CampaignView.onGridDoneBackClick(campaignView, view);
                break;

            case 2:
                CampaignView.onNextButtonClick(campaignView, view);
                break;

            case 3:
                CampaignView.onOtherButtonClick(campaignView, view);
                break;

            case 4:
                CampaignView.invokeToggleErrorExpand(campaignView, view);
                break;

            default:
                CampaignView.onSubtitleClick(campaignView, view);
                break;

        }
    }

}
