package com.eltetix.sdk.model;

import og.b_2;

/**
 * These are display switches held by Panel.appSettings; a new instance has every flag false and
 * contactUsUrl null.
 */
public class AppSettings {
    @b_2("show_current_balance") public boolean showCurrentBalance;
    @b_2("show_earnings_this_month") public boolean showEarningsThisMonth;
    @b_2("show_logo") public boolean showLogo;
    @b_2("show_campaign_filters") public boolean showCampaignFilters;
    @b_2("contact_us_url") public String contactUsUrl;
}
