/*
 * Receives Volley request failures for location lookups and hands the error to a static handler on
 * either the location row (code 0) or the location dropdown row (any other code).
 */
package com.eltetix.sdk.ui.adapters;

import com.android.volley.VolleyError;

import com.android.volley.Response;

public final class LocationErrorCallback implements Response.ErrorListener {
	// Selects which location row type handles the error.
	public final int action;

	public LocationErrorCallback (int action) {
		this.action = action;
	}

	@Override
	public final void onErrorResponse (VolleyError error) {
		switch (action) {
			case 0:
				LocationAdapter.ItemRowHolder.onResultsError(error);
				break;
			default:
				LocationDropdownAdapter.ItemRowHolder.onResultsError(error);
				break;
		} 
	}
}
