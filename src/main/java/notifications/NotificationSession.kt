package notifications

import app.data.TypeConverters
import au.com.melmeren.point.model.EventNotification
import com.squareup.moshi.JsonAdapter
import n5.HttpClientProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException

/**
 * Uploads to the events service: a notification goes out as the SDK's JSON (its Moshi adapters),
 * POSTed with the SDK's shared HTTP client.
 */
class NotificationSession(private val client: OkHttpClient = HttpClientProvider.client) {

    /** True when the service took the notification (2xx); a refusal or a network error gives false. */
    fun post(url: String, notification: EventNotification): Boolean {
        @Suppress("UNCHECKED_CAST")
        val adapter = TypeConverters.converters.adapter(notification.javaClass) as JsonAdapter<EventNotification>
        val request = Request.Builder().url(url).post(adapter.toJson(notification).toRequestBody(JSON)).build()
        return try {
            client.newCall(request).execute().use { it.isSuccessful }
        } catch (e: IOException) {
            false
        }
    }

    private companion object {
        val JSON = "application/json".toMediaType()
    }
}
