package update

import api.ApiFactory
import app.background.DispatcherSet
import app.error.CustomMessageError
import app.error.broadcastError
import au.com.melmeren.point.net.engine.FenceListener
import au.com.melmeren.point.net.engine.FileLog
import au.com.melmeren.point.net.engine.JsonCodec
import au.com.melmeren.point.net.engine.LocationPrefsStore
import au.com.melmeren.point.net.engine.PointLocationEngine
import au.com.melmeren.point.net.engine.RuleDownloadWorker.RuleRequest
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import kotlin.coroutines.cancellation.CancellationException

/**
 * The rules download outside the paging (RuleUpdateTask, which the session start runs): the request
 * is posted to the points API stored in the settings ("BDUrl") on the IO dispatcher, and the reply
 * is applied by the running session's rules paging (RuleSetManager.downloadRules), as a paged
 * download is. A refused reply or a failed call is broadcast as the SDK's error.
 */
object RuleUpdater {
    /** [ruleId] names the request in the log; without a running session there is nothing to apply. */
    @JvmStatic
    suspend fun updateRules(
        ruleId: String,
        ruleRequest: RuleRequest,
        settings: LocationPrefsStore,
        callback: FenceListener?,
        dispatchers: DispatcherSet
    ) {
        val engine = PointLocationEngine.instance ?: return
        val context = engine.appContext ?: return
        withContext(dispatchers.ioDispatcher) {
            try {
                val url = settings.prefs.getString("BDUrl", null) ?: throw IllegalStateException("Endpoint url missing")
                val body = JsonCodec().requestToJSON(ruleRequest.request).toString().toRequestBody("application/json".toMediaType())
                val json = ApiFactory.client.newCall(Request.Builder().url(url).post(body).build()).execute().use { response ->
                    FileLog.log(context, "RulesUpdate $ruleId response: $response", true)
                    if (!response.isSuccessful) throw IOException(response.message)
                    response.body?.string()
                }
                if (json != null) {
                    engine.pagingLoader.downloadRules(json, true)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                FileLog.log(context, "PE onRuleUpdatedFailure()", true)
                broadcastError(CustomMessageError(e.message), context)
            }
        }
    }
}
