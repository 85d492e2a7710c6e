/*
 * Gson fills these fields by their serialized keys from a JSON reply with error fields, an address
 * token and its expiry string, all nullable.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class AddressTokenResponse(

	@field:b_2("error_message")
	val errorMessage: String? = null,

	@field:b_2("error_code")
	val errorCode: Int? = null,

	@field:b_2("error_title")
	val errorTitle: String? = null,

	@field:b_2("addressToken")
	val addressToken: String? = null,

	@field:b_2("tokenExpiry")
	val tokenExpiry: String? = null
)
