package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

/**
 * The Answer model relates to the answers related to a CampaignQuestion
 */
public class Answer {
	public String guid;
	public String text;
    @SerializedName("has_text") public boolean hasText;
    public boolean isSelected;
    public PPImage image;
    public boolean isLast;
    public int rankPosition;
    public String otherText;
    @SerializedName("is_exclusive") public boolean isExclusive;
    public int order;
    public boolean anchor;

    /**
     * This no-argument constructor leaves every field at its Java default: null, false or 0.
     */
    public Answer() {

    }
}
