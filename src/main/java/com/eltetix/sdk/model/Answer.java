package com.eltetix.sdk.model;

import og.b_2;

/**
 * The Answer model relates to the answers related to a CampaignQuestion
 */
public class Answer {
	public String guid;
	public String text;
    @b_2("has_text") public boolean hasText;
    public boolean isSelected;
    public PPImage image;
    public boolean isLast;
    public int rankPosition;
    public String otherText;
    @b_2("is_exclusive") public boolean isExclusive;
    public int order;
    public boolean anchor;

    /**
     * This no-argument constructor leaves every field at its Java default: null, false or 0.
     */
    public Answer() {

    }
}
