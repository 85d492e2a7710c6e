package com.eltetix.sdk.model;

import com.google.gson.JsonElement;

import java.util.ArrayList;

/**
 * Reply of the postcode lookup: {"data": {"results": [{"display_text": ..., "answer_json": {...}}]}}.
 * The adapters read each result as a JSON object, so the results stay raw JSON elements.
 */
public class LocationResponse {
	public LocationResponse data;
	public ArrayList<JsonElement> results;
	public String status;

	public LocationResponse getData() {
		return data;
	}
}
