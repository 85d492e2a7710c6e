/*
 * Gson maps error_message and error_code here; a missing key leaves its field null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

data class CommonResponse(
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("error_code") val errorCode: Int? = null

)
