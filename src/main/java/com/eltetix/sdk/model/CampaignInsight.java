/*
 * Holds aggregate results for one question inside CampaignThankYou; the JSON key question_guid
 * fills guid, and results lists each answer's count and percentage.
 */
package com.eltetix.sdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

public class CampaignInsight {
    @SerializedName("question_guid") public String guid;
    @SerializedName("question_text") public String questionText;
    public String type;
    @SerializedName("show_percentages") public boolean showPercentages;
    public int segments;
    public boolean active;
    public ArrayList<CampaignResult> results;
    public PPImage image;
}
