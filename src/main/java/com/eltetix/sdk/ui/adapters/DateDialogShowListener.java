/*
 * When a date picker dialog appears, tells the DateAdapter which part was shown, along with the
 * row position captured when the listener was built: 0 is day, 1 is month and anything else is
 * year.
 */
package com.eltetix.sdk.ui.adapters;

import android.content.DialogInterface;

public final class DateDialogShowListener implements DialogInterface.OnShowListener {
	// Selects which date part's dialog was shown.
	public final int action;
	public final DateAdapter adapter;
	public final int position;

	public DateDialogShowListener (DateAdapter adapter, int position, int action) {
		this.action = action;
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public final void onShow (DialogInterface dialog) {
		switch (action) {
			case 0:
				DateAdapter.onDayDialogShow(adapter, position, dialog);
				break;
			case 1:
				DateAdapter.onMonthDialogShow(adapter, position, dialog);
				break;
			default:
				DateAdapter.onYearDialogShow(adapter, position, dialog);
				break;
		} 
	}
}
