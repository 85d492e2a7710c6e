/*
 * Holds the "card" array as CardItem entries, null when the key is missing.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class Cards(

        @field:b_2("card")
        val card: List<CardItem>? = null
)
