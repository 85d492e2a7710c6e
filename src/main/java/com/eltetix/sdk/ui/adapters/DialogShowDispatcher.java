/*
 * Relays a dialog's show event to a dropdown, frequency or spend adapter, along with the row
 * position stored at construction; the code picks the adapter.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

public final class DialogShowDispatcher implements DialogInterface.OnShowListener {
	// Selects the adapter type; the adapter is cast to match.
	public final int action;
	public final RecyclerView.Adapter adapter;
	public final int position;

	public DialogShowDispatcher (RecyclerView.Adapter adapter, int position, int action) {
		this.action = action;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onShow (DialogInterface dialog) {
		// The adapter field is typed loosely, so code 0 needs a DropdownAdapter and 1 needs a
		// FrequencyAdapter. Any other code casts to SpendAdapter.
		switch (action) {
			case 0:
				DropdownAdapter.onDialogShow((DropdownAdapter) adapter, position, dialog);
				break;
			case 1:
				FrequencyAdapter.onDialogShowSetColor((FrequencyAdapter) adapter, position, dialog);
				break;
			default:
				SpendAdapter.onDialogShow((SpendAdapter) adapter, position, dialog);
			  break;
		} 
	}
}
