/*
 * Maps a JSON reply that holds error fields and a nested Cards object, whose list sits under
 * "card".
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class CardHolderResponse(
	@field:b_2("error_message")
	val errorMessage: String? = null,

	@field:b_2("error_title")
	val errorTitle: String? = null,

	@field:b_2("cards")
	val cards: Cards? = null,

	@field:b_2("error_code")
	val errorCode: Int? = null
)
