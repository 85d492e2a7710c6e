/*
 * Maps the JSON reply that lists non-fuel partner rewards, with error fields beside the reward
 * entries. Unlike the invite models, it is not Parcelable.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

data class NonFuelPartnerRewardsResponse(

	@field:SerializedName("error_code")
	val errorCode: Int?,

	@field:SerializedName("error_message")
	val errorMessage: String?,

	@field:SerializedName("reward_history")
	val rewardHistory: List<RewardHistory>
){
	/**
	 * One entry of reward_history. Date, value and status all arrive as strings, so callers must
	 * parse them themselves.
	 */
	data class RewardHistory(

		@field:SerializedName("productStatus")
		val productStatus: String?,

		@field:SerializedName("transactionDate")
		val transactionDate: String?,

		@field:SerializedName("transactionLabel")
		val transactionLabel: String?,

		@field:SerializedName("transactionType")
		val transactionType: String?,

		@field:SerializedName("transactionValue")
		val transactionValue: String?,

		@field:SerializedName("voucherCode")
		val voucherCode: String?
	)
}
