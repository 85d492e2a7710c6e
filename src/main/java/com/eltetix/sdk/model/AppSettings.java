/*
 * Holds per-panel display switches and a contact URL, filled from snake_case JSON keys through
 * Gson SerializedName mappings; absent keys leave the booleans false and the URL null.
 */
package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class AppSettings {
    @SerializedName("show_current_balance") public boolean showCurrentBalance;
    @SerializedName("show_earnings_this_month") public boolean showEarningsThisMonth;
    @SerializedName("show_logo") public boolean showLogo;
    @SerializedName("show_campaign_filters") public boolean showCampaignFilters;
    @SerializedName("contact_us_url") public String contactUsUrl;
}
