/*
 * Gson maps a JSON reply holding an error code, title and message, plus currency and pending
 * strings; missing keys stay null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class SelectRewardResponse(
    @b_2("error_message")
    val errorMessage: String ?= null,
    @b_2("error_code")
    val errorCode: Int ?= null,
    @b_2("error_title")
    val errorTitle: String ?= null,
    @b_2("currency")
    val currency: String ?= null,
    @b_2("pending")
    val pending: String ?= null
)
