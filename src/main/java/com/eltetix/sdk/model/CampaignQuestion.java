package com.eltetix.sdk.model;

import java.util.ArrayList;

import og.b_2;

/**
 * The CampaignQuestion model relates to the attributes
 * for a campaign question to be displayed on a campaign
 * question detail.
 */
public class CampaignQuestion {
	public String guid;
	public String type;
    @b_2("grid_questions_type") public String gridQuestionsType;
    @b_2("grid_questions_control_type") public String gridQuestionsControlType;
    @b_2("scale_type") public String scaleType;
    @b_2("spend_type") public String spendType;
	public String text;
	@b_2("descr")
    public String description;
	public PPImage image;
    public String video;
    public String videoid;
    public int progress;
    public String html;
    public int order;
    /**
     * answers, scaleLabels, freqPeriod and spendPeriod are null, not empty, until they are
     * assigned.
     */
    public ArrayList<Answer> answers;

    /**
     * Nested questions use this same class, so a grid question can itself hold further grid
     * questions.
     */
    @b_2("grid_questions") public ArrayList<CampaignQuestion> gridQuestions;

    @b_2("scale_answers") public int scaleAnswers;
    @b_2("scale_labels") public ArrayList<String> scaleLabels;
    @b_2("scale_label_display") public String scaleLabelDisplay;
    public String notes;
    @b_2("answer_order") public String answerOrder;
    @b_2("control_type") public String controlType;
    @b_2("video_delay") public int videoDelay;
    @b_2("backward_motion_in_grid") public boolean backwardMotionInGrid;
    @b_2("auto_advance_on_column_selection") public boolean autoAdvanceOnColumnSelection;
    /**
     * The limits are primitives, so an unset limit reads as 0 and looks like a real bound.
     */
    @b_2("min_answers") public int minAnswers;
    @b_2("max_answers") public int maxAnswers;
    @b_2("char_limit") public int charLimit;
    @b_2("min_chars") public int minChars;
    @b_2("max_chars") public int maxChars;
    @b_2("hide_answer_text") public boolean hideAnswerText;
    /**
     * The frequency, number and spend bounds are floats; allowDecimal is a separate flag.
     */
    @b_2("freq_min") public float freqMin;
    @b_2("freq_max") public float freqMax;
    @b_2("freq_type") public String freqType;
    @b_2("freq_period") public ArrayList<String> freqPeriod;
    @b_2("image_type") public String imageType;
    @b_2("min_num") public float minNum;
    @b_2("max_num") public float maxNum;
    @b_2("allow_decimal") public boolean allowDecimal;
    /**
     * minDateYear and maxDateYear are ints, not dates, and read 0 when unset.
     */
    @b_2("min_date") public int minDateYear;
    @b_2("max_date") public int maxDateYear;
    @b_2("date_type") public String dateType;
    @b_2("max_fields") public int maxFields;
    @b_2("spend_min") public float spendMin;
    @b_2("spend_max") public float spendMax;
    @b_2("spend_step") public float spendStep;
    @b_2("spend_period") public ArrayList<String> spendPeriod;
}
