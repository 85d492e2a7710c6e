/*
 * Gson maps a JSON reply holding an error code and message, a cardholder id and a requested card
 * number; absent keys leave fields null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class ResetPasswordVerificationResponse(
    @b_2("error_message")
    val errorMessage: String ?= null,
    @b_2("cardholder_id")
    val cardholderId: String ?= null,
    @b_2("error_code")
    val errorCode: Int ?= null,
    @b_2("requested_card_number")
    val requestedCardNumber: String ?= null
)
