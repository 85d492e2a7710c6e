/*
 * One page of campaigns with page number, page size and totals.
 */
package com.eltetix.sdk.model;

import java.util.ArrayList;

public class CampaignsResponseData {
	public ArrayList<Campaign> campaigns;
	public int pages;
	public int results;
	public int page;
	public int pageSize;
}
