package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName

/**
 * The transactions part of a get_data reply.
 */
data class Transactions(
    @SerializedName("txn")
    var txn: List<Txn>? = null
)
