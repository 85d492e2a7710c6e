/*
 * Callbacks for clicks on a campaign item or its report action, by position.
 */
package com.eltetix.sdk.ui.listeners;

public interface CampaignAdapterListener {

    void reportClicked(int position);

    void clicked(int position);
}
