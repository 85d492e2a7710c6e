/*
 * Sends a click on one of a date row's three text fields to the row holder's matching handler: 0
 * is day, 1 is month and any other code is year.
 */
package com.eltetix.sdk.ui.adapters;

import android.view.View;

public final class DateRowClickListener implements View.OnClickListener {
	// Selects which date field was clicked.
	public final int action;
	public final DateAdapter.ItemRowHolder holder;

	public DateRowClickListener (DateAdapter.ItemRowHolder holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final void onClick (View view) {
		switch (action) {
			case 0:
				DateAdapter.ItemRowHolder.onDayTextClicked(holder, view);
				break;
			case 1:
				DateAdapter.ItemRowHolder.onMonthTextClicked(holder, view);
				break;
			default:
				DateAdapter.ItemRowHolder.onYearTextClicked(holder, view);
				break;
		} 
	}
}
