/*
 * Carries only the error fields of a JSON reply with no payload, each null when absent.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class BlankResponse(

	@field:b_2("error_message")
	val errorMessage: String? = null,

	@field:b_2("error_code")
	val errorCode: Int? = null,

	@field:b_2("error_title")
	val error_title: String? = null
)
