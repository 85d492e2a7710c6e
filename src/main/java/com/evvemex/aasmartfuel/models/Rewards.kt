/*
 * Gson maps a list of partners from JSON, and the Parcelable methods let it pass between Android
 * components. The parcel constructor and writeToParcel must both handle the same single typed
 * list.
 */
package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as b_2

data class Rewards(
    @b_2("partners")
    var partners: List<Partner>
) : Parcelable {

    /**
     * The !! throws if the list read back is null, since partners cannot hold null.
     */
    constructor(parcel: Parcel) : this(parcel.createTypedArrayList(Partner.CREATOR)!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeTypedList(partners)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Rewards> {
        override fun createFromParcel(parcel: Parcel): Rewards {
            return Rewards(parcel)
        }

        override fun newArray(size: Int): Array<Rewards?> {
            return arrayOfNulls(size)
        }
    }
}
