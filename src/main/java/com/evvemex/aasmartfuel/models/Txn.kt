package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A fuel-discount transaction from get_data (transactions.txn), stored as a row of the Room table Txn.
 */
data class Txn(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("item_code")
    val itemCode: String? = null,
    @SerializedName("expired")
    val expired: String? = null,
    @SerializedName("retailer")
    val retailer: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("discount")
    val discount: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("cpl")
    val cpl: String? = null,
    @SerializedName("txn_type")
    val txn_type: String? = null,
    @SerializedName("convertedAmount")
    val convertedAmount: String? = null,
    @SerializedName("convertedCurrency")
    val convertedCurrency: String? = null,
    @SerializedName("cplRedeemed")
    val cplRedeemed: String? = null,
    @SerializedName("autokey")
    val autokey: Int? = null
) : Parcelable {

    /** Reads in the order writeToParcel writes. */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(date)
        parcel.writeString(itemCode)
        parcel.writeString(expired)
        parcel.writeString(retailer)
        parcel.writeString(logo)
        parcel.writeString(discount)
        parcel.writeString(type)
        parcel.writeString(cpl)
        parcel.writeString(txn_type)
        parcel.writeString(convertedAmount)
        parcel.writeString(convertedCurrency)
        parcel.writeString(cplRedeemed)
        parcel.writeValue(autokey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Txn> {
        override fun createFromParcel(parcel: Parcel): Txn {
            return Txn(parcel)
        }

        override fun newArray(size: Int): Array<Txn?> {
            return arrayOfNulls(size)
        }
    }
}
