/*
 * One result row: text, its count, whole-number percentage, and uuid.
 */
package com.eltetix.sdk.model;

public class CampaignResult {
    public String text;
    public int count;
    public int percentage;
    public String uuid;
}
