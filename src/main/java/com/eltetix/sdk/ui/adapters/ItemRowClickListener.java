/*
 * Handles the skip and info buttons of a campaign row. Code 0 calls the skip handler and any other
 * code calls the info handler; each gets the stored holder and the clicked view.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
	// Selects which holder handler receives the click.
	public final int action;
	public final CampaignAdapter.ItemRowHolder holder;

	public ItemRowClickListener (CampaignAdapter.ItemRowHolder holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final void onClick (View view) {
		switch (action) {
			case 0:
				CampaignAdapter.ItemRowHolder.onSkipClicked(holder, view);
				break;
			default:
				CampaignAdapter.ItemRowHolder.onInfoClicked(holder, view);
				break;
		} 
	}
}
