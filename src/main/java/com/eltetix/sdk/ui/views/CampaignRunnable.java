/*
 * Defers one CampaignView action, chosen by the type given at construction, until the runnable is
 * posted or run.
 */
package com.eltetix.sdk.ui.views;

public final class CampaignRunnable implements Runnable {

    public final int type;
    public final CampaignView campaignView;

    public CampaignRunnable(CampaignView campaignView, int type) {
        this.type = type;
        this.campaignView = campaignView;
    }

    @Override
    public final void run() {
        // Values 0 to 2 select fixed actions; any other value updates the subtitle expansion.
        switch (type) {

            case 0:
                CampaignView.scrollToControlItem(campaignView);
                break;

            case 1:
                CampaignView.invokeNextItemClicked(campaignView);
                break;

            case 2:
                CampaignView.invokeAnimateValidationError(campaignView);
                break;

            default:
                CampaignView.updateSubtitleExpansion(campaignView);
                break;

        }
    }

}
