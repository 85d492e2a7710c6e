/*
 * Holds a user record whose properties map to JSON keys through Gson's SerializedName annotation,
 * imported here as JsonKey. Every property is nullable with a null default, so any subset of them
 * may be given.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * AccountFragment reads securityHash with !!, so a stored user without it fails there.
 */
data class User(
    @JsonKey("error_message")
    val errorMessage: String? = null,
    @JsonKey("reg_date")
    val regDate: Int? = null,
    @JsonKey("cardholder_id")
    val cardholderId: String? = null,
    @JsonKey("dob_year")
    val dobYear: String? = null,
    @JsonKey("device_id")
    val deviceId: String? = null,
    @JsonKey("card_number")
    val cardNumber: String? = null,
    @JsonKey("gender")
    val gender: String? = null,
    @JsonKey("error_code")
    val errorCode: Int? = null,
    @JsonKey("security_hash")
    val securityHash: String? = null,
    @JsonKey("cardholder_name")
    val cardHolderName: String? = null,
    @JsonKey("onecard_number")
    val onecardNumber: String? = null,
    @JsonKey("first_name")
    val firstName: String? = null,
    @JsonKey("aaMember")
    val aaMember: String? = null,
    @JsonKey("externalId")
    val externalId: String? = null,
)
