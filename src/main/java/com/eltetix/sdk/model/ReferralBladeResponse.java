/*
 * Wraps one ReferralBlade read from the blade key of a response.
 */
package com.eltetix.sdk.model;

public class ReferralBladeResponse {
    public ReferralBlade blade;
}
