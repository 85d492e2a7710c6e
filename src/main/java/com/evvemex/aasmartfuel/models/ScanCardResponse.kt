/*
 * Gson maps an error code and message, plus an onecardexists number, from JSON; missing keys stay
 * null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class ScanCardResponse(
    @b_2("error_message")
    val errorMessage: String ?= null,
    @b_2("error_code")
    val errorCode: Int ?= null,
    @b_2("onecardexists")
    val onecardexists: Long ?= null
)
