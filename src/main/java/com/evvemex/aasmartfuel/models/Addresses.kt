/*
 * Wraps the JSON "addressSuggestion" array, which is null when that key is absent.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class Addresses(

	@field:b_2("addressSuggestion")
	val addressSuggestion: List<Address>? = null
)
