package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The CampaignThankYou model relates to the attributes returned
 * by the API when a campaign has been submitted.
 */
public class CampaignThankYou {
    public String message;
    public PPImage image;
    public CampaignTransaction transaction;
    @SerializedName("followup_campaign_guid") public String followupCampaignGuid;
    /**
     * hasRating is boxed, so null means unset, which is distinct from false.
     */
    @SerializedName("has_rating") public Boolean hasRating;
    public CampaignInsight insight;
    public CampaignCompetition competition;
}
