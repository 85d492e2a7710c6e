/*
 * Moshi-decodable heartbeat settings, with heartbeatInterval defaulting to 21600.
 */
package au.com.melmeren.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class HeartBeatConfig(
        val heartbeatInterval: Int = 21600
)
