/*
 * Structured location parts, all strings, read by field name.
 */
package com.eltetix.sdk.model;

public class LocationAnswer {
    public String country;
    public String postcode;
    public String state;
    public String suburb;
    public String region;
}
