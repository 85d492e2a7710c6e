package com.eltetix.sdk.model;

import java.util.ArrayList;

import og.b_2;

/**
 * Reached through CampaignThankYou.insight; results and image stay null until they are set.
 */
public class CampaignInsight {
    @b_2("question_guid") public String guid;
    @b_2("question_text") public String questionText;
    public String type;
    @b_2("show_percentages") public boolean showPercentages;
    public int segments;
    public boolean active;
    public ArrayList<CampaignResult> results;
    public PPImage image;
}
