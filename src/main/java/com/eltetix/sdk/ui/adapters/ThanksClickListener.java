/*
 * Forwards an invite click to one of three campaign referral row types by code. No holder or
 * adapter is stored, so each static handler gets only the clicked view.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

public final class ThanksClickListener implements View.OnClickListener {
	// Selects which referral row type handles the click.
	public final int action;

	public ThanksClickListener (int action) {
		this.action = action;
	}

	@Override
	public final void onClick (View view) {
		switch (action) {
			case 0:
				CampaignAdapter.ItemRowHolderRefereeThanks.onInviteClicked(view);
				break;
			case 1:
				CampaignAdapter.ItemRowHolderReferralInvite.onInviteClicked(view);
				break;
			default:
				CampaignAdapter.ItemRowHolderReferralThanks.onInviteClicked(view);
				break;
		} 
	}
}
