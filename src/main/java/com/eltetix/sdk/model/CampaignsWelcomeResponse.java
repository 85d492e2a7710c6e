package com.eltetix.sdk.model;

import java.util.ArrayList;

/**
 * The CampaignsWelcomeResponse model is used to mirror the response data
 * when making a request to fetch the welcome campaigns.
 */

public class CampaignsWelcomeResponse {
	/**
	 * Unlike CampaignsResponse, data is the campaign list itself, with no paging counts.
	 */
	public ArrayList<Campaign> data;
	public String status;
}
