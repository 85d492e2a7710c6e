/*
 * Routes a click on a recycler row's view to one of eleven static row handlers, chosen by an
 * integer code. These are three campaign close handlers, plus eight handlers for frequency,
 * Intellisense, location, multi-text, numeric, spend, text and textarea rows. The row is stored as
 * a generic ViewHolder and cast to the type each code expects, so codes and holders must be paired
 * correctly when the listener is attached.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class RowClickDispatcher implements View.OnClickListener {
	// Selects the row type and handler; the row is cast to match.
	public final int action;
	public final RecyclerView.ViewHolder row;

	public RowClickDispatcher (RecyclerView.ViewHolder row, int action) {
		this.action = action;
		this.row = row;
	}

	@Override
	public final void onClick (View view) {
		switch (action) {
			case 0:
				CampaignAdapter.ItemRowHolderRefereeThanks.onCloseClicked((CampaignAdapter.ItemRowHolderRefereeThanks) row, view);
				break;
			case 1:
				CampaignAdapter.ItemRowHolderReferralInvite.onCloseClicked((CampaignAdapter.ItemRowHolderReferralInvite) row, view);
				break;
			case 2:
				CampaignAdapter.ItemRowHolderReferralThanks.onCloseClicked((CampaignAdapter.ItemRowHolderReferralThanks) row, view);
				break;
			case 3:
				FrequencyAdapter.ItemRowHolder.showDialogOnClick((FrequencyAdapter.ItemRowHolder) row, view);
				break;
			case 4:
				IntellisenseAdapter.ItemRowHolder.onDeleteClick((IntellisenseAdapter.ItemRowHolder) row, view);
				break;
			case 5:
				LocationAdapter.ItemRowHolder.onClearClicked((LocationAdapter.ItemRowHolder) row, view);
				break;
			case 6:
				// Code 6 calls a MultiTextAdapter method rather than a holder method, passing it
				// the row holder and the view.
				MultiTextAdapter.onViewDetachedFromWindow((MultiTextAdapter.ItemRowHolder) row, view);
				break;
			case 7:
				NumericAdapter.ItemRowHolder.clearText((NumericAdapter.ItemRowHolder) row, view);
				break;
			case 8:
				SpendAdapter.ItemRowHolder.onPeriodClick((SpendAdapter.ItemRowHolder) row, view);
				break;
			case 9:
				TextAdapter.ItemRowHolder.onClearClick((TextAdapter.ItemRowHolder) row, view);
				break;
			// Code 10 and every unmatched value cast the row to a textarea holder.
			default:
				TextareaAdapter.ItemRowHolder.onContainerClick((TextareaAdapter.ItemRowHolder) row, view);
				break;
		} 
	}
}
