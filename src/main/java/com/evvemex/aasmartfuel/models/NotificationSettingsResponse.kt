/*
 * Maps the reply carrying the user's email and SMS notification settings, both kept as strings,
 * plus the error fields.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

data class NotificationSettingsResponse(

	@field:SerializedName("error_message")
	val errorMessage: String? = null,

	@field:SerializedName("email_notifications")
	val emailNotifications: String? = null,

	@field:SerializedName("error_code")
	val errorCode: Int? = null,

	@field:SerializedName("sms_notifications")
	val smsNotifications: String? = null
)
