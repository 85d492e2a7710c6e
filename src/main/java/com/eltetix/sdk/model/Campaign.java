/*
 * Describes one campaign in a list as Gson fills it, with two helpers over its raw fields.
 * getCampaignId returns the numeric adminId as text when present, else partnerId, else null.
 * getTypeOfCampaign maps the snake_case typeOfCampaign string onto the enum.
 */
package com.eltetix.sdk.model;

import java.util.ArrayList;
import java.util.Arrays;

import com.google.gson.annotations.SerializedName;

/**
 * The Campaign model relates to the data for a campaign intended
 * to be displayed on a campaigns list.
 */
public class Campaign {
    /**
     * Eight type strings whose list indices 0 to 7 match the values of the eight TYPE_ constants
     * below, for example index 6 is "poll" and TYPE_POLL is 6.
     */
    public static final ArrayList<String> CAMPAIGN_TYPES = new ArrayList<>(Arrays.asList(
            "simple",
            "pupd",
            "gwv",
            "gav",
            "gvv",
            "esurvey",
            "poll",
            "partner"));

    public static final int TYPE_SIMPLE = 0;
    public static final int TYPE_PROFILE = 1;
    public static final int TYPE_WEBSITE = 2;
    public static final int TYPE_AFFILIATE = 3;
    public static final int TYPE_VIDEO = 4;
    public static final int TYPE_EXTERNAL = 5;
    public static final int TYPE_POLL = 6;
    public static final int TYPE_PARTNER = 7;

    public String id;

    /**
     * The JSON key adminId fills this boxed Integer, which stays null when the key is absent, so
     * getCampaignId can fall back to partnerId.
     */
    @SerializedName("adminId") public Integer campaignId;
    public String partnerId;

    public String guid;

    public String type;
    public String participationStatus;
    public String participationStatusDate;

    public boolean isReported = false;

    public String bladeId;
    public String bladeCode;
    public String bladeTitle;
    public String bladeDescription;

    public boolean shouldResume;

    public CampaignInvitation invitation;

    public String typeOfCampaign;

    public enum TypeOfCampaign {
        AdHoc,
        Tracking,
        BrandImpact,
        MobileDiary,
        MultistageStudy,
        WebsiteSurvey,
        Poll
    }

    public String getCampaignId() {
        if (campaignId != null) {
            return String.valueOf(campaignId);
        }

        if (partnerId != null){
            return partnerId;
        }

        return null;
    }

    public TypeOfCampaign getTypeOfCampaign() {
        // Switching on a null String throws NullPointerException, so typeOfCampaign must be set
        // before this is called; any unmatched string, including "poll", reaches the default and
        // gives Poll.
        switch (typeOfCampaign) {
            case "ad_hoc":
                return TypeOfCampaign.AdHoc;

            case "tracking":
                return TypeOfCampaign.Tracking;

            case "brand_impact":
                return TypeOfCampaign.BrandImpact;

            case "mobile_diary":
                return TypeOfCampaign.MobileDiary;

            case "multistage_study":
                return TypeOfCampaign.MultistageStudy;

            case "website_survey":
                return TypeOfCampaign.WebsiteSurvey;

            default:
                return TypeOfCampaign.Poll;
        }
    }
}
