/*
 * Receives a successful Volley response for a location lookup and passes it, with the row holder
 * kept at construction, to the location row or the location dropdown row.
 */
package com.eltetix.sdk.ui.adapters;

import androidx.recyclerview.widget.RecyclerView;

import com.eltetix.sdk.model.LocationResponse;
import com.android.volley.Response;

public final class LocationResultCallback implements Response.Listener<Object> {
	// Selects which location row type receives the result.
	public final int action;
	public final RecyclerView.ViewHolder holder;

	public LocationResultCallback (RecyclerView.ViewHolder holder, int action) {
		this.action = action;
		this.holder = holder;
	}

	@Override
	public final void onResponse (Object data) {
		switch (action) {
			case 0:
				// The response arrives as Object and is cast to LocationResponse, so the request
				// must produce that type or the cast throws.
				LocationAdapter.ItemRowHolder.onResultsLoaded((LocationAdapter.ItemRowHolder) holder, (LocationResponse) data);
				break;
			default:
				LocationDropdownAdapter.ItemRowHolder.onResultsLoaded((LocationDropdownAdapter.ItemRowHolder) holder, (LocationResponse) data);
				break;
		} 
	}
}
