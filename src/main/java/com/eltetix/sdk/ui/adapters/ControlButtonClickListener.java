/*
 * Forwards a click on a button row's next button to one of five adapters' static handlers, chosen
 * by an integer code. The stored ControlAdapterListener and the clicked view are passed along.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

import com.eltetix.sdk.ui.listeners.ControlAdapterListener;

public final class ControlButtonClickListener implements View.OnClickListener {
	// Selects which adapter's button row handles the click.
	public final int action;
	public final ControlAdapterListener listener;

	public ControlButtonClickListener (ControlAdapterListener listener, int action) {
		this.action = action;
		this.listener = listener;
	}

	@Override
	public final void onClick (View view) {
		switch (action) {
			case 0:
				CheckAdapter.ButtonRowHolder.dispatchNextClick(listener, view);
				break;
			case 1:
				ClickbarAdapter.ButtonRowHolder.dispatchNextClick(listener, view);
				break;
			case 2:
				ClickbarMultiAdapter.ButtonRowHolder.handleNextClick(listener, view);
				break;
			case 3:
				ImageListAdapter.ButtonRowHolder.onButtonClicked(listener, view);
				break;
			// Code 4 and every other unmatched value go to the radio adapter's button row.
			default:
				RadioAdapter.ButtonRowHolder.nextButtonClicked(listener, view);
				break;
		} 
	}
}
