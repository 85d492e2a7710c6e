/*
 * Gson maps the error fields and an optional Rewards object; any absent key leaves its field null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

data class DisablePartnerAccountResponse(
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("error_code") val errorCode: Int? = null,
    @SerializedName("rewards") val rewards: Rewards? = null
)
