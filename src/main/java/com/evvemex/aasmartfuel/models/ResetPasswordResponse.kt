/*
 * Gson-mapped password-reset reply that can also be passed between Android components as a
 * Parcelable.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class ResetPasswordResponse (

	@b_2("error_message") val errorMessage : String? = null,
	@b_2("error_code") val errorCode : Int? = null,
	@b_2("cardholder_id") val cardHolderId : String? = null,
	@b_2("requested_card_number") val requestedCardNumber : String? = null,
	@b_2("token") val token : String? = null

) : Parcelable {

	/**
	 * Reads fields in exactly the order writeToParcel writes them; readValue with the safe cast
	 * gives back a null errorCode when null was written.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readValue(Int::class.java.classLoader) as? Int,
		parcel.readString(),
		parcel.readString(),
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(errorMessage)
		// writeValue rather than writeInt, so a null errorCode survives the round trip through the
		// Parcel.
		parcel.writeValue(errorCode)
		parcel.writeString(cardHolderId)
		parcel.writeString(requestedCardNumber)
		parcel.writeString(token)
	}

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Named CREATOR so the Android framework can find it when rebuilding instances from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<ResetPasswordResponse> {
		override fun createFromParcel(parcel: Parcel): ResetPasswordResponse {
			return ResetPasswordResponse(parcel)
		}

		override fun newArray(size: Int): Array<ResetPasswordResponse?> {
			return arrayOfNulls(size)
		}
	}
}
