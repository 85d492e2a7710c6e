/*
 * Gson-mapped profile reply in which error fields and cardholder details sit in one type; every
 * field is nullable, so a key missing from the JSON leaves its property null.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

/**
 * All values, including dates, numbers and notification flags, are held as strings except
 * errorCode, which is an Int; JSON keys mix camelCase and snake_case, as in cardholderId beside
 * mobile_number.
 */
data class Profile(

	@b_2("error_message") val errorMessage: String? = null,
	@b_2("error_code") val errorCode: Int? = null,
	@b_2("error_title") val errorTitle: String? = null,

	@b_2("cardholderId") val cardholderId: String? = null,
	@b_2("gender") val gender: String? = null,
	@b_2("surname") val surname: String? = null,
	@b_2("forename") val forename: String? = null,
	@b_2("birthdate") val birthdate: String? = null,
	@b_2("address") val address: String? = null,
	@b_2("email") val email: String? = null,
	@b_2("mobile_number") val mobileNumber: String? = null,
	@b_2("mobile_code") val mobileCode: String? = null,
	@b_2("email_notifications") val emailNotifications: String? = null,
	@b_2("mobile_notifications") val mobileNotifications: String? = null,
	@b_2("dpid") val dpid: String? = null,
	@b_2("onecardmember") val onecardmember: String? = null,
	@b_2("onecardcurrency") val onecardcurrency: String? = null,
	@b_2("dob_year") val dobYear: String? = null,
	@b_2("country") val country: String? = null,
	@b_2("city") val city: String? = null,
	@b_2("state") val state: String? = null

)
