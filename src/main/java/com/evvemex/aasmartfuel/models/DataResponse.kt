package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

/**
 * The reply of get_data and of the partner calls: the cardholder's balances and settings, with the
 * messages, transactions and reward partners that the app stores in its tables. Every field is
 * nullable, so a reply lacking any key still parses; the lists are set to null before the rest is
 * cached in the preferences.
 */
data class DataResponse(
    @SerializedName("error_code")
    var errorCode: Int? = null,
    @SerializedName("error_message")
    var errorMessage: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("cardholder_name")
    var cardholderName: String? = null,
    @SerializedName("email_address")
    var emailAddress: String? = null,
    @SerializedName("onecard_number")
    var onecardNumber: String? = null,
    @SerializedName("aaMember")
    var aaMember: String? = null,
    @SerializedName("currency")
    var currency: String? = null,
    @SerializedName("current_discount")
    var currentDiscount: Double? = null,
    @SerializedName("savings_to_date")
    var savingsToDate: Double? = null,
    @SerializedName("expiring_discount")
    var expiringDiscount: Double? = null,
    @SerializedName("expiry_process_flag")
    var expiryProcessFlag: String? = null,
    @SerializedName("alwaysOn")
    var alwaysOn: String? = null,
    @SerializedName("outletName")
    var outletName: String? = null,
    @SerializedName("outletDisplayName")
    var outletDisplayName: String? = null,
    @SerializedName("pel_spend")
    var pelSpend: Int? = null,
    @SerializedName("pel_response")
    var pelResponse: String? = null,
    @SerializedName("threshold_upper")
    var thresholdUpper: Int? = null,
    @SerializedName("threshold_lower")
    var thresholdLower: Int? = null,
    @SerializedName("cpl_upper")
    var cplUpper: Int? = null,
    @SerializedName("cpl_lower")
    var cplLower: Int? = null,
    @SerializedName("voucher_code")
    var voucherCode: String? = null,
    @SerializedName("voucher_error_message")
    var voucherErrorMessage: String? = null,
    @SerializedName("notifications")
    var notifications: Notifications? = null,
    @SerializedName("transactions")
    var transactions: Transactions? = null,
    @SerializedName("rewards")
    var rewards: Rewards? = null,
    /** Seconds between two get_data syncs (home tab). */
    @SerializedName("syncTime")
    var syncTime: Int? = null,
    /** The last reward redemption the server knows of; sent back with the next sync. */
    @SerializedName("lastRedemptionId")
    var lastRedemptionId: String? = null,
    /** The user's id at the messaging service (Braze changeUser). */
    @SerializedName("externalId")
    var externalId: String? = null
)
