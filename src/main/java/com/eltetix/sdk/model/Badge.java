package com.eltetix.sdk.model;

/**
 * The Badge model class holds the paid and total counts of a badge.
 */
public class Badge {
    /**
     * Both counts are plain ints, so an unset count reads as 0 rather than null.
     */
    public int paid;
    public int total;
}
