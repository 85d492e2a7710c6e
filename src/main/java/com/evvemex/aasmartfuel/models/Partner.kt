package com.evvemex.aasmartfuel.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A reward partner from get_data (rewards.partners), stored as a row of the Room table Partner;
 * the constructor order is the column order that PartnerLoader and the insert adapter use.
 */
data class Partner(
    @SerializedName("id")
    val id: Long = 0,
    @SerializedName("partner_id")
    val partner_id: String? = null,
    @SerializedName("outlet_key")
    val outlet_outlet_key: String? = null,
    @SerializedName("outlet_name")
    val outlet_name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("details")
    val details: String? = null,
    @SerializedName("partner_dashboard_link")
    val partner_dashboard_link: String? = null,
    @SerializedName("partner_website_link")
    val partner_website_link: String? = null,
    @SerializedName("partner_terms_link")
    val partner_terms_link: String? = null,
    @SerializedName("partner_privacy_link")
    val partner_privacy_link: String? = null,
    @SerializedName("active")
    val active: String? = null,
    @SerializedName("reward_type")
    val reward_type: String? = null,
    @SerializedName("last_used")
    val last_used: String? = null,
    @SerializedName("discount_info")
    val discount_info: String? = null,
    @SerializedName("sort_order")
    val sort_order: Int = 0,
    @SerializedName("client_rerefence")
    val client_rerefence: String? = null,
    @SerializedName("cardholder_id")
    val cardholder_id: String? = null,
    @SerializedName("alwaysOnClientReference")
    val alwaysOnClientReference: String? = null,
    @SerializedName("lastRedemptionCardholderId")
    val lastRedemptionCardholderId: Int = 0,
    @SerializedName("hasPartnerAccount")
    val hasPartnerAccount: String? = null,
    @SerializedName("cardholderClientReference")
    val cardholderClientReference: String? = null,
    @SerializedName("lastRedemptionTimestamp")
    val lastRedemptionTimestamp: Int = 0,
    @SerializedName("currencyInfo")
    val currencyInfo: String? = null,
    @SerializedName("partnerBaseImageName")
    val partnerBaseImageName: String? = null,
    @SerializedName("customBlock")
    val customBlock: String? = null,
    @SerializedName("partnerConversionInfoText")
    val partnerConversionInfoText: String? = null,
    @SerializedName("conversionRate")
    val conversionRate: Int = 0,
    @SerializedName("clientEmail")
    val clientEmail: String? = null,
    @SerializedName("partnerTitle")
    val partnerTitle: String? = null,
    @SerializedName("aboutAutomaticReward")
    val aboutAutomaticReward: String? = null,
    @SerializedName("aboutOneOffReward")
    val aboutOneOffReward: String? = null,
    @SerializedName("partnerBioLine")
    val partnerBioLine: String? = null,
    @SerializedName("partnerLinkText")
    val partnerLinkText: String? = null,
    @SerializedName("learnMoreTitle")
    val learnMoreTitle: String? = null,
    @SerializedName("learnMoreDetails")
    val learnMoreDetails: String? = null,
    @SerializedName("dashboardTitle")
    val dashboardTitle: String? = null,
    @SerializedName("partnerConnectInstruction")
    val partnerConnectInstruction: String? = null,
    @SerializedName("partnerCanRemove")
    val partnerCanRemove: String? = null,
    @SerializedName("partnerRemoveButtonText")
    val partnerRemoveButtonText: String? = null,
    @SerializedName("redemptionThreshold")
    val redemptionThreshold: Int = 0,
    @SerializedName("walletBalance")
    val walletBalance: Int = 0,
    @SerializedName("partnerLinkRequiredOneOffText")
    val partnerLinkRequiredOneOffText: String? = null,
    @SerializedName("partnerLinkRequiredAutomaticText")
    val partnerLinkRequiredAutomaticText: String? = null,
    @SerializedName("partnerTermsAgreeText")
    val partnerTermsAgreeText: String? = null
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
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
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
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(partner_id)
        parcel.writeString(outlet_outlet_key)
        parcel.writeString(outlet_name)
        parcel.writeString(title)
        parcel.writeString(description)
        parcel.writeString(details)
        parcel.writeString(partner_dashboard_link)
        parcel.writeString(partner_website_link)
        parcel.writeString(partner_terms_link)
        parcel.writeString(partner_privacy_link)
        parcel.writeString(active)
        parcel.writeString(reward_type)
        parcel.writeString(last_used)
        parcel.writeString(discount_info)
        parcel.writeInt(sort_order)
        parcel.writeString(client_rerefence)
        parcel.writeString(cardholder_id)
        parcel.writeString(alwaysOnClientReference)
        parcel.writeInt(lastRedemptionCardholderId)
        parcel.writeString(hasPartnerAccount)
        parcel.writeString(cardholderClientReference)
        parcel.writeInt(lastRedemptionTimestamp)
        parcel.writeString(currencyInfo)
        parcel.writeString(partnerBaseImageName)
        parcel.writeString(customBlock)
        parcel.writeString(partnerConversionInfoText)
        parcel.writeInt(conversionRate)
        parcel.writeString(clientEmail)
        parcel.writeString(partnerTitle)
        parcel.writeString(aboutAutomaticReward)
        parcel.writeString(aboutOneOffReward)
        parcel.writeString(partnerBioLine)
        parcel.writeString(partnerLinkText)
        parcel.writeString(learnMoreTitle)
        parcel.writeString(learnMoreDetails)
        parcel.writeString(dashboardTitle)
        parcel.writeString(partnerConnectInstruction)
        parcel.writeString(partnerCanRemove)
        parcel.writeString(partnerRemoveButtonText)
        parcel.writeInt(redemptionThreshold)
        parcel.writeInt(walletBalance)
        parcel.writeString(partnerLinkRequiredOneOffText)
        parcel.writeString(partnerLinkRequiredAutomaticText)
        parcel.writeString(partnerTermsAgreeText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Partner> {
        override fun createFromParcel(parcel: Parcel): Partner {
            return Partner(parcel)
        }

        override fun newArray(size: Int): Array<Partner?> {
            return arrayOfNulls(size)
        }
    }
}
