/*
 * A referral blade's id, title, description and code, all strings.
 */
package com.eltetix.sdk.model;

public class ReferralBlade {
    public String id;
    public String title;
    public String description;
    public String code;
}
