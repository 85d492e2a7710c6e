/*
 * Holds the server's reply to a group invitation. Gson parses it from JSON using the
 * SerializedName keys, and it can pass between Android components as a Parcelable. The parcel
 * constructor and writeToParcel form a pair: both handle the ten fields in the same fixed order,
 * and the nested Members value is parcelled through its own CREATOR. Every field is nullable and
 * defaults to null, so a reply can fill only the error fields or only the invitee fields.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class  InviteGroupResponse(

        @field:SerializedName("error_message")
        val errorMessage: String? = null,

        @field:SerializedName("error_title")
        val errorTitle: String? = null,

        @field:SerializedName("invitedForename")
        val invitedForename: String? = null,

        @field:SerializedName("invitedSurname")
        val invitedSurname: String? = null,

        @field:SerializedName("groupcount")
        val groupcount: Int? = null,

        @field:SerializedName("groupId")
        val groupId: Int? = null,

        @field:SerializedName("members")
        val members: Members? = null,

        @field:SerializedName("error_code")
        val errorCode: Int? = null,

        @field:SerializedName("invitedEmailSent")
        val invitedEmailSent: String? = null,

        @field:SerializedName("invitedCardNumber")
        val invitedCardNumber: String? = null
) : Parcelable {
    /**
     * Reads fields back in exactly the order writeToParcel wrote them. Swapping two reads, or
     * adding a field on only one side, shifts every later value. Ints come through readValue so a
     * written null stays null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readParcelable(Members::class.java.classLoader),
            parcel.readValue(Int::class.java.classLoader) as? Int,
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(errorMessage)
        parcel.writeString(errorTitle)
        parcel.writeString(invitedForename)
        parcel.writeString(invitedSurname)
        // writeValue stores a type tag before the number, which keeps a null groupcount, groupId
        // or errorCode apart from 0.
        parcel.writeValue(groupcount)
        parcel.writeValue(groupId)
        // Writes the class name first so readParcelable can rebuild Members with its class loader.
        parcel.writeParcelable(members, flags)
        parcel.writeValue(errorCode)
        parcel.writeString(invitedEmailSent)
        parcel.writeString(invitedCardNumber)
    }

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds the static field it needs to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InviteGroupResponse> {
        override fun createFromParcel(parcel: Parcel): InviteGroupResponse {
            return InviteGroupResponse(parcel)
        }

        override fun newArray(size: Int): Array<InviteGroupResponse?> {
            return arrayOfNulls(size)
        }
    }

}
