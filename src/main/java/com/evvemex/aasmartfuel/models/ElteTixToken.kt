/*
 * Gson-mapped reply carrying either an error code and message or a token; keys absent from the
 * JSON stay null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class ElteTixToken (

	@b_2("error_code") val errorCode : Int? = null,
	@b_2("error_message") val errorMessage : String? = null,
	@b_2("pp_token") val ppToken : String? = null
)
