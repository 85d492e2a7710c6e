/*
 * Describes one entry in the "card" array of Cards, keeping its type, number and status as
 * strings.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class CardItem(

	@field:b_2("cardType")
	val cardType: String? = null,

	@field:b_2("cardNumber")
	val cardNumber: String? = null,

	@field:b_2("cardStatus")
	val cardStatus: String? = null
)
