/*
 * Holds an account check reply that Gson fills from the JSON keys given in the b_2 annotations,
 * with every field nullable. It also implements Parcelable so it can travel in an Intent or
 * Bundle. The parcel constructor reads the fields in the exact order writeToParcel writes them, so
 * reordering only one side breaks the round trip.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class AccountCheckResponse(
    @b_2("error_message") val errorMessage: String? = null,
    @b_2("error_code") val errorCode: Int? = null,
    @b_2("cardholderId") val cardholderId: String? = null,
    @b_2("emailMatch") val emailMatch: String? = null,
    @b_2("hasCurrency") val hasCurrency: String? = null,
    @b_2("access_token") val accessToken: String? = null,
    @b_2("token_expiry") val tokenExpiry: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        // writeValue records the value's type, so a null error code reads back as null rather than
        // 0.
        parcel.writeValue(errorCode)
        parcel.writeString(cardholderId)
        parcel.writeString(emailMatch)
        parcel.writeString(hasCurrency)
        parcel.writeString(accessToken)
        parcel.writeString(tokenExpiry)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR provides the static field that Android's Parcelable machinery
     * looks up.
     */
    companion object CREATOR : Parcelable.Creator<AccountCheckResponse> {
        override fun createFromParcel(parcel: Parcel): AccountCheckResponse {
            return AccountCheckResponse(parcel)
        }

        override fun newArray(size: Int): Array<AccountCheckResponse?> {
            return arrayOfNulls(size)
        }
    }
}
