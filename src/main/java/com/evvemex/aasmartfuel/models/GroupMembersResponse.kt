/*
 * Gson maps the group id, count and members together with the error code, title and message; each
 * field is null when its key is missing.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

data class GroupMembersResponse(
    @SerializedName("error_message") val errorMessage: String? = null,
    @SerializedName("error_title") val errorTitle: String? = null,
    @SerializedName("groupcount") val groupcount: Int? = null,
    @SerializedName("groupId") val groupId: Int? = null,
    @SerializedName("members") val members: Members? = null,
    @SerializedName("error_code") val errorCode: Int? = null
)
