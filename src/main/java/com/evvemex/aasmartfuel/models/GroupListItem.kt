/*
 * Holds one cardholder's names, id and group status, which Gson fills from JSON, and carries them
 * between Android components as a Parcelable.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GroupListItem(
    @SerializedName("forename") val forename: String? = null,
    @SerializedName("cardholderId") val cardholderId: String? = null,
    @SerializedName("surname") val surname: String? = null,
    @SerializedName("cardholderGroupStatus") val cardholderGroupStatus: String? = null
) :Parcelable {
    /**
     * Reads the four strings in the same order that writeToParcel writes them; changing one order
     * without the other scrambles the fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(forename)
        parcel.writeString(cardholderId)
        parcel.writeString(surname)
        parcel.writeString(cardholderGroupStatus)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that Android's Parcelable machinery finds it; newArray returns an array of
     * nulls of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<GroupListItem> {
        override fun createFromParcel(parcel: Parcel): GroupListItem {
            return GroupListItem(parcel)
        }

        override fun newArray(size: Int): Array<GroupListItem?> {
            return arrayOfNulls(size)
        }
    }
}
