/*
 * Wraps the groupList array from a group reply and parcels it as a typed list, so it can travel
 * inside InviteGroupResponse.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Members(

        @field:SerializedName("groupList")
        val groupList: List<GroupListItem>? = null
) : Parcelable {
    /**
     * GroupListItem's companion serves as the Creator for each element, and item order is kept. A
     * list written as null comes back as null.
     */
    constructor(parcel: Parcel) : this(
            parcel.createTypedArrayList(GroupListItem)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(groupList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Members> {
        override fun createFromParcel(parcel: Parcel): Members {
            return Members(parcel)
        }

        override fun newArray(size: Int): Array<Members?> {
            return arrayOfNulls(size)
        }
    }
}
