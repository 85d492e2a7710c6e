package com.eltetix.sdk.model;

/**
 * The CampaignTransaction model relates to the transaction attributes
 * from campaign retrieved to be displayed on a campaign question detail.
 */
public class CampaignTransaction {
	public String uuid;
	public String createdAt;
	/**
	 * value is a boxed Float, so a missing amount stays null rather than 0.
	 */
	public Float value;
	public String campaignUuid;
}
