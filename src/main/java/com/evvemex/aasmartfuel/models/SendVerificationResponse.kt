/*
 * Gson fills the error code, error message and card number from JSON, and the Parcelable methods
 * let the object pass between Android components. The parcel constructor must read fields in the
 * same order writeToParcel writes them: message, then code, then card number.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class SendVerificationResponse(
    @b_2("error_message")
    val errorMessage: String ?= null,
    @b_2("error_code")
    val errorCode: Int ?= null,
    @b_2("card_number")
    val cardNumber: String ?= null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        parcel.writeValue(errorCode)
        parcel.writeString(cardNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SendVerificationResponse> {
        override fun createFromParcel(parcel: Parcel): SendVerificationResponse {
            return SendVerificationResponse(parcel)
        }

        override fun newArray(size: Int): Array<SendVerificationResponse?> {
            return arrayOfNulls(size)
        }
    }
}
