package com.eltetix.sdk.model;

import og.b_2;

public class Balance {
    /**
     * All amounts are floats, so an unset amount reads as 0.0 and looks the same as a true zero.
     */
    public float balance;
    public float fixedBalance;
    @b_2("total_earned") public float totalEarned;
    @b_2("total_redeemed") public float totalRedeemed;

    @b_2("total_activities") public float totalActivities;
    @b_2("total_activities_not_redemptions") public float totalActivitiesNotRedemptions;
    @b_2("total_subscriptions") public float totalSubscriptions;
}
