/*
 * Gson maps a JSON page with a header, body content, an id and a list of named content sections
 * into these nested classes.
 */
package com.evvemex.aasmartfuel.models

import com.google.gson.annotations.SerializedName as b_2

data class RewardsExtendedFaqResponse(
    @b_2("content")
    val content: String,
    @b_2("header")
    val header: String,
    @b_2("id")
    val id: String,
    @b_2("sections")
    val sections: List<Section>
) {
    data class Section(
        @b_2("content")
        val content: String,
        @b_2("name")
        val name: String
    )
}
