package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

/**
 * The messages part of a get_data reply.
 */
data class Notifications(
    @SerializedName("notify")
    var notify: List<Notify>? = null
)
