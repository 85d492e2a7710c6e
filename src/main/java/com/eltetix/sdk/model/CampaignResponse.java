package com.eltetix.sdk.model;

/**
 * The CampaignResponse model is used to mirror the response data
 * when making a request to fetch the campaign of passed campaign id.
 */
public class CampaignResponse {
	/**
	 * Wraps CampaignData in data alongside the reply's status text.
	 */
	public CampaignData data;
	public String status;
}
