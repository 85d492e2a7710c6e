package com.eltetix.sdk.model;

import og.b_2;

public class Location {
    /**
     * isSelected starts false and is kept apart from the display text and answer data.
     */
    public boolean isSelected = false;

    @b_2("display_text") public String displayText;

    @b_2("answer_json") public LocationAnswer answerJson;
}
