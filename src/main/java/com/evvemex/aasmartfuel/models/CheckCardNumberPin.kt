/*
 * Reads only an error message and a numeric error code from a JSON reply.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class CheckCardNumberPin(

	@field:b_2("error_message")
	val errorMessage: String? = null,

	@field:b_2("error_code")
	val errorCode: Int? = null
)
