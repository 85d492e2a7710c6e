package com.eltetix.sdk.model;

/**
 * The CampaignsResponse model is used to mirror the response data
 * when making a request to fetch the list of campaigns.
 */
public class CampaignsResponse {
	/**
	 * Wraps one page of campaigns in data alongside the reply's status text.
	 */
	public CampaignsResponseData data;
	public String status;
}
