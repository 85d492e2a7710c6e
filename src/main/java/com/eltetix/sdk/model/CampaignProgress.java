package com.eltetix.sdk.model;

/**
 * The CampaignProgress model relates to the progress attributes
 * from campaign retrieved to be displayed on a campaign question detail.
 */
public class CampaignProgress {
	/**
	 * These are plain ints, so an unset count reads as 0 rather than null.
	 */
	public int answered;
	public int questions;
	public int total;
}
