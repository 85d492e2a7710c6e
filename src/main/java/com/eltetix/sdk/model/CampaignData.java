package com.eltetix.sdk.model;

import og.b_2;

/**
 * Payload of CampaignResponse: the current question, progress, payout and thank-you.
 */
public class CampaignData {
	public CampaignQuestion question;
	public CampaignProgress progress;
	public float payout;

	@b_2("campaign_status")						public String campaignStatus;

	@b_2("thank_you") public CampaignThankYou campaignThankYou;
}
