/*
 * Models an address lookup reply: an error message, title and code alongside an Addresses value,
 * each null when absent from the JSON.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class AddressResponse(
    @b_2("error_message") val errorMessage: String? = null,
    @b_2("error_title") val errorTitle: String? = null,
    @b_2("addresses") val addresses: Addresses? = null,
    @b_2("error_code") val errorCode: Int? = null
)
