package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A message from get_data (notifications.notify), stored as a row of the Room table Notify.
 */
data class Notify(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("IsReadFlag")
    val IsReadFlag: String? = null,
    @SerializedName("MessageDate")
    val MessageDate: String? = null,
    @SerializedName("TCText")
    val TCText: String? = null,
    @SerializedName("TCLink")
    val TCLink: String? = null,
    @SerializedName("Description")
    val Description: String? = null,
    @SerializedName("LongDescription")
    val LongDescription: String? = null,
    @SerializedName("ImageUrl")
    val ImageUrl: String? = null,
    @SerializedName("CTAText")
    val CTAText: String? = null,
    @SerializedName("CTALink")
    val CTALink: String? = null,
    @SerializedName("NotificationBanner")
    val NotificationBanner: String? = null,
    @SerializedName("Subject")
    val Subject: String? = null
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
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(IsReadFlag)
        parcel.writeString(MessageDate)
        parcel.writeString(TCText)
        parcel.writeString(TCLink)
        parcel.writeString(Description)
        parcel.writeString(LongDescription)
        parcel.writeString(ImageUrl)
        parcel.writeString(CTAText)
        parcel.writeString(CTALink)
        parcel.writeString(NotificationBanner)
        parcel.writeString(Subject)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Notify> {
        override fun createFromParcel(parcel: Parcel): Notify {
            return Notify(parcel)
        }

        override fun newArray(size: Int): Array<Notify?> {
            return arrayOfNulls(size)
        }
    }
}
