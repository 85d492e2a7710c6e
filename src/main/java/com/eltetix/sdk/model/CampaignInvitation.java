/*
 * Invitation details read by field name with no SerializedName; the Float duration and payout
 * bounds stay null when absent, while the int question counts default to zero.
 */
package com.eltetix.sdk.model;

public class CampaignInvitation {
    public String name;
    public String text;
    public String callOut;
    public String startDate;
    public String endDate;
    public String video;
    public String videoid;
    public PPImage image;
    public int questionsMin;
    public int questionsMax;
    public int questionsLength;
    public Float duration;
    public Float payoutMin;
    public Float payoutMax;
    public boolean isPaid;
    public String brandIcon;
    public String brandName;
    public String terms;
}
