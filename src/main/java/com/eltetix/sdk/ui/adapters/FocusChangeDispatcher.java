/*
 * Passes focus gains and losses from a row's view to that row's handler, chosen by code among five
 * row types, with the focused flag unchanged.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class FocusChangeDispatcher implements View.OnFocusChangeListener {
	// Selects the row type and handler; the row is cast to match.
	public final int action;
	public final RecyclerView.ViewHolder row;

	public FocusChangeDispatcher (RecyclerView.ViewHolder row, int action) {
		this.action = action;
		this.row = row;
	}

	@Override
	public final void onFocusChange (View view, boolean focused) {
		switch (action) {
			case 0:
				IntellisenseAdapter.ItemRowHolder.onFocusChange((IntellisenseAdapter.ItemRowHolder) row, view, focused);
				break;
			case 1:
				LocationAdapter.ItemRowHolder.onFocusChanged((LocationAdapter.ItemRowHolder) row, view, focused);
				break;
			case 2:
				// Unlike the other branches, this handler sits on MultiTextAdapter itself rather
				// than on its row holder, and it receives the holder as an argument.
				MultiTextAdapter.setDeleteVisible((MultiTextAdapter.ItemRowHolder) row, view, focused);
				break;
			case 3:
				NumericAdapter.ItemRowHolder.setDeleteVisible((NumericAdapter.ItemRowHolder) row, view, focused);
				break;
			default:
				TextAdapter.ItemRowHolder.onFocusChange((TextAdapter.ItemRowHolder) row, view, focused);
				break;
		} 
	}
}
