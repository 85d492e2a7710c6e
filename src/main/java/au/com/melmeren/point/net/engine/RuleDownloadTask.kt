/*
 * Downloads rules for a worker. It builds a request from the engine's last location, or from the
 * stored location when the engine has none, and posts it as JSON to the URL stored under "BDUrl".
 * A successful response body goes to the engine's paging loader. HTTP errors and exceptions
 * broadcast an error and yield failure.
 */
package au.com.melmeren.point.net.engine

import android.content.Context
import androidx.work.ListenableWorker.Result
import app.error.CustomMessageError
import app.error.broadcastError
import api.ApiFactory as HttpClients
import au.com.melmeren.point.net.engine.FileLog as DebugLogger
import au.com.melmeren.point.net.engine.LocationPrefsStore as SdkSettings
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.util.concurrent.CancellationException

class RuleDownloadTask(private val worker: RuleDownloadWorker) {
    suspend fun run(): Any {
        val context: Context = worker.applicationContext
        val engine = PointLocationEngine.getInstance(context)
        try {
            val settings = SdkSettings.getInstance(context)
            val lastLocation = engine.lastLocation ?: settings.getLastLocation()
            val requestContainer = RuleDownloadWorker.buildRequest(worker, context, lastLocation)
            // A missing URL throws IllegalStateException. The generic catch below turns it into a
            // failure result and broadcasts "Endpoint url missing".
            val urlString = settings.prefs.getString("BDUrl", null) ?: throw IllegalStateException("Endpoint url missing")
            val encoded = JsonCodec().requestToJSON(requestContainer.request).toString()
            val body = encoded.toRequestBody("application/json".toMediaType())
            val httpRequest = Request.Builder().url(urlString).method("POST", body).build()
            // use closes the response on every return from inside the block.
            HttpClients.client.newCall(httpRequest).execute().use { response ->
                DebugLogger.log(context, "RulesDownload response: $response", true)
                // For a non-2xx status such as 500, the HTTP reason phrase becomes the broadcast
                // error message.
                if (!response.isSuccessful) {
                    val errorMessage = response.message
                    DebugLogger.log(engine.appContext, "PE onRuleUpdatedFailure()", true)
                    broadcastError(CustomMessageError(errorMessage), engine.appContext)
                    return Result.failure()
                }
                response.body?.let { responseBody ->
                    val jsonString = responseBody.string()
                    if (jsonString != null) {
                        engine.pagingLoader.downloadRules(jsonString, true)
                        return Result.success()
                    }
                }
                // Reached when there is no body to hand over.
                return Result.failure()
            }
        } catch (e: CancellationException) {
            // Cancellation is reported as success, not failure. This catch must come before the
            // generic one, because CancellationException is itself an Exception.
            DebugLogger.log(context, "RuleDownload cancelled", true)
            return Result.success()
        } catch (e: Exception) {
            DebugLogger.log(context, "Exception while downloading rules " + e.message, true)
            DebugLogger.log(engine.appContext, "PE onRuleUpdatedFailure()", true)
            broadcastError(CustomMessageError(e.message), engine.appContext)
            return Result.failure()
        }
    }
}
