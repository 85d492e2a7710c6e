/*
 * Content of one campaign step: current question, progress, payout, status string, and the block
 * read from thank_you.
 */
package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class CampaignData {
	public CampaignQuestion question;
	public CampaignProgress progress;
	public float payout;

	@SerializedName("campaign_status")						public String campaignStatus;

	@SerializedName("thank_you") public CampaignThankYou campaignThankYou;
}
