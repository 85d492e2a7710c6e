/*
 * Dispatches keyboard editor actions from a text field to the static handler of one of six row
 * holders, chosen by code. The handler's boolean result is returned as is, so the handler decides
 * whether the action counts as consumed or falls back to the platform's default handling.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
	// Selects the row type and handler; the row is cast to match.
	public final int action;
	public final RecyclerView.ViewHolder row;

	public EditorActionDispatcher (RecyclerView.ViewHolder row, int action) {
		this.action = action;
		this.row = row;
	}

	@Override
	public final boolean onEditorAction (TextView view, int actionId, KeyEvent event) {
		// Codes 0 to 4 map to currency, Intellisense, location, numeric and text rows. Every other
		// value casts the row to a textarea holder.
		switch (action) {
			case 0:
				return CurrencyAdapter.ItemRowHolder.handleEditorAction((CurrencyAdapter.ItemRowHolder) row, view, actionId, event);
			case 1:
				return IntellisenseAdapter.ItemRowHolder.onEditorAction((IntellisenseAdapter.ItemRowHolder) row, view, actionId, event);
			case 2:
				return LocationAdapter.ItemRowHolder.onEditorAction((LocationAdapter.ItemRowHolder) row, view, actionId, event);
			case 3:
				return NumericAdapter.ItemRowHolder.onEditorAction((NumericAdapter.ItemRowHolder) row, view, actionId, event);
			case 4:
				return TextAdapter.ItemRowHolder.onEditorAction((TextAdapter.ItemRowHolder) row, view, actionId, event);
			default:
				return TextareaAdapter.ItemRowHolder.onEditorAction((TextareaAdapter.ItemRowHolder) row, view, actionId, event);
		} 
	}
}
