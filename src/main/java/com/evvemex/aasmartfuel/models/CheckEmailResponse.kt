/*
 * Maps a JSON reply with an error message, an error code and a dial code kept as a string.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class CheckEmailResponse(

	@field:b_2("error_message")
	val errorMessage: String? = null,

	@field:b_2("error_code")
	val errorCode: Int? = null,

	@field:b_2("dial_code")
	val dialCode: String? = null
)
