/*
 * Holds the user's balance figures as floats; balance and fixedBalance map by field name, while
 * the totals come from snake_case JSON keys and default to zero when absent.
 */
package com.eltetix.sdk.model;

import com.google.gson.annotations.SerializedName;

public class Balance {
    public float balance;
    public float fixedBalance;
    @SerializedName("total_earned") public float totalEarned;
    @SerializedName("total_redeemed") public float totalRedeemed;

    @SerializedName("total_activities") public float totalActivities;
    @SerializedName("total_activities_not_redemptions") public float totalActivitiesNotRedemptions;
    @SerializedName("total_subscriptions") public float totalSubscriptions;
}
