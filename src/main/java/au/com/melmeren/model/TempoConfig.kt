/*
 * Moshi-decodable tempo settings: timeout period 1800 and update interval 60 by default.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class TempoConfig(
        val tempoTimeoutPeriod: Int = 1800,
        val tempoUpdateInterval: Int = 60
)
