/*
 * Holds one campaign question as Gson reads it, in a single flat class whose prefixed field groups
 * (grid, scale, freq, spend, min and max limits) cover different question settings. Keys missing
 * from the JSON leave ints and floats at zero, booleans false and references null. gridQuestions
 * nests further CampaignQuestion objects, so a grid is a tree of this same type, each node with
 * its own answers list.
 */
package com.eltetix.sdk.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * The CampaignQuestion model relates to the attributes
 * for a campaign question to be displayed on a campaign
 * question detail.
 */
public class CampaignQuestion {
	public String guid;
	public String type;
    @SerializedName("grid_questions_type") public String gridQuestionsType;
    @SerializedName("grid_questions_control_type") public String gridQuestionsControlType;
    @SerializedName("scale_type") public String scaleType;
    @SerializedName("spend_type") public String spendType;
	public String text;
	/**
	 * The short JSON key descr fills description; changing this key would stop the text being
	 * read.
	 */
	@SerializedName("descr")
    public String description;
	public PPImage image;
    public String video;
    public String videoid;
    public int progress;
    public String html;
    public int order;
    public ArrayList<Answer> answers;

    @SerializedName("grid_questions") public ArrayList<CampaignQuestion> gridQuestions;

    /**
     * scaleAnswers is a single int from scale_answers, while scaleLabels holds the label texts as
     * a separate list.
     */
    @SerializedName("scale_answers") public int scaleAnswers;
    @SerializedName("scale_labels") public ArrayList<String> scaleLabels;
    @SerializedName("scale_label_display") public String scaleLabelDisplay;
    public String notes;
    @SerializedName("answer_order") public String answerOrder;
    @SerializedName("control_type") public String controlType;
    @SerializedName("video_delay") public int videoDelay;
    @SerializedName("backward_motion_in_grid") public boolean backwardMotionInGrid;
    @SerializedName("auto_advance_on_column_selection") public boolean autoAdvanceOnColumnSelection;
    @SerializedName("min_answers") public int minAnswers;
    @SerializedName("max_answers") public int maxAnswers;
    @SerializedName("char_limit") public int charLimit;
    @SerializedName("min_chars") public int minChars;
    @SerializedName("max_chars") public int maxChars;
    @SerializedName("hide_answer_text") public boolean hideAnswerText;
    /**
     * freqMin and freqMax are floats, so fractional bounds survive parsing; freqPeriod is a list
     * of strings.
     */
    @SerializedName("freq_min") public float freqMin;
    @SerializedName("freq_max") public float freqMax;
    @SerializedName("freq_type") public String freqType;
    @SerializedName("freq_period") public ArrayList<String> freqPeriod;
    @SerializedName("image_type") public String imageType;
    @SerializedName("min_num") public float minNum;
    @SerializedName("max_num") public float maxNum;
    @SerializedName("allow_decimal") public boolean allowDecimal;
    /**
     * The JSON keys min_date and max_date fill fields named as years and held as ints; a missing
     * key gives 0.
     */
    @SerializedName("min_date") public int minDateYear;
    @SerializedName("max_date") public int maxDateYear;
    @SerializedName("date_type") public String dateType;
    @SerializedName("max_fields") public int maxFields;
    @SerializedName("spend_min") public float spendMin;
    @SerializedName("spend_max") public float spendMax;
    @SerializedName("spend_step") public float spendStep;
    @SerializedName("spend_period") public ArrayList<String> spendPeriod;
}
