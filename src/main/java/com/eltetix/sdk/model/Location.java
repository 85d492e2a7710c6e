/*
 * A location choice: display text, structured parts from answer_json, and an isSelected flag that
 * starts false.
 */
package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Location {
    public boolean isSelected = false;

    @SerializedName("display_text") public String displayText;

    @SerializedName("answer_json") public LocationAnswer answerJson;
}
