/*
 * Routes a view click to one of eleven static item handlers, chosen by an integer code fixed at
 * construction. The adapter, the item and the clicked view are passed through unchanged, so one
 * listener class serves every list and grid that needs per-item clicks. The caller must pair each
 * code with the matching adapter and item types.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;
import android.widget.BaseAdapter;

import com.eltetix.sdk.model.Answer;
import com.eltetix.sdk.model.Location;

public final class AdapterItemClickListener implements View.OnClickListener {
	// Selects the adapter and item types; both are cast to match.
	public final int action;
	/**
	 * Held as Object so one field can carry a date item, an Answer, a Location, a period item or a
	 * scale item; it is cast only when a click arrives.
	 */
	public final Object item;
	public final BaseAdapter adapter;

	public AdapterItemClickListener(BaseAdapter adapter, Object item, int action) {
		this.action = action;
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick (View view) {
		// Codes 0 to 9 each name one handler. A mismatched adapter or item type fails with
		// ClassCastException at click time, not at construction.
		switch (action) {
			case 0:
				DateAdapter.ListAdapter.onItemClicked((DateAdapter.ListAdapter) adapter, (DateAdapter.ListItem) item, view);
				break;
			case 1:
				DropdownAdapter.ListAdapter.onItemClicked((DropdownAdapter.ListAdapter) adapter, (Answer) item, view);
				break;
			case 2:
				FrequencyAdapter.ListAdapter.selectItemOnClick((FrequencyAdapter.ListAdapter) adapter, (FrequencyAdapter.PeriodItem) item, view);
				break;
			case 3:
				IntellisenseAdapter.ListAdapter.onItemClick((IntellisenseAdapter.ListAdapter) adapter, (Answer) item, view);
				break;
			case 4:
				IntellisenseAdapter.ResultsAdapter.onRemoveClick((IntellisenseAdapter.ResultsAdapter) adapter, (Answer) item, view);
				break;
			case 5:
				LocationAdapter.ListAdapter.handleItemClick((LocationAdapter.ListAdapter) adapter, (Location) item, view);
				break;
			case 6:
				LocationDropdownAdapter.ListAdapter.handleItemClick((LocationDropdownAdapter.ListAdapter) adapter, (Location) item, view);
				break;
			case 7:
				ScaleCustomAdapter.GridAdapter.onItemClick((ScaleCustomAdapter.GridAdapter) adapter, (ScaleCustomAdapter.ScaleItem) item, view);
				break;
			case 8:
				ScaleLikeAdapter.GridAdapter.dispatchItemClick((ScaleLikeAdapter.GridAdapter) adapter, (ScaleLikeAdapter.ScaleItem) item, view);
				break;
			case 9:
				ScaleSmileyAdapter.GridAdapter.dispatchItemClick((ScaleSmileyAdapter.GridAdapter) adapter, (ScaleSmileyAdapter.ScaleItem) item, view);
				break;
			// Any code outside 0 to 9, negatives included, lands here and is treated as the spend
			// period list.
			default:
				SpendAdapter.ListAdapter.onItemClick((SpendAdapter.ListAdapter) adapter, (SpendAdapter.PeriodItem) item, view);
			  break;
		} 
	}
}
