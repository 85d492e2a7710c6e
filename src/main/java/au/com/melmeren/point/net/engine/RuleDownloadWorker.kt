package au.com.melmeren.point.net.engine

import android.content.Context
import android.os.Build
import android.os.PowerManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.error.getBatteryLevel
import app.error.sdkVersion
import credentials.DeviceCredentials
import rulesapi.ClientData
import rulesapi.RulesRequest
import updates.PendingRules

/**
 * Downloads the rule set around the last known fix (RuleDownloadTask does the call) and hands it to
 * the rules paging. Input "maxNumberOfFencesToReturn" bounds the reply; 0 leaves it to the server.
 */
class RuleDownloadWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = RuleDownloadTask(this).run() as Result

    /** A rules request as RuleDownloadTask sends it. */
    class RuleRequest(@JvmField val request: RulesRequest)

    companion object {
        const val MAX_FENCES = "maxNumberOfFencesToReturn"

        /** The request for the project stored in "bdprefs", at lastLocation, with this device's data. */
        @JvmStatic
        fun buildRequest(worker: RuleDownloadWorker, context: Context, lastLocation: PendingRules): RuleRequest =
            buildRequest(context, lastLocation, worker.inputData.getInt(MAX_FENCES, 0))

        /** As above, bounded to maxFences (0 leaves it to the server). */
        @JvmStatic
        fun buildRequest(context: Context, lastLocation: PendingRules, maxFences: Int): RuleRequest {
            val settings = LocationPrefsStore.getInstance(context)
            val request = RulesRequest()
            request.maxNumberOfFencesToReturn = maxFences
            request.currentDevicePosition = lastLocation.point
            request.credentials = DeviceCredentials("Android", settings.apiKey)
            request.version = sdkVersion
            val clientData = ClientData()
            val power = context.getSystemService(Context.POWER_SERVICE) as PowerManager?
            clientData.backLightStatus = if (power != null && power.isInteractive) "on" else "off"
            clientData.installationRef = EngineManager.getInstance(context).installationId
            clientData.locationMethod = lastLocation.provider
            clientData.batteryStatus = getBatteryLevel(context)
            clientData.deviceType = DeviceModel.deviceName
            clientData.osVersion = Build.VERSION.RELEASE
            clientData.speed = lastLocation.speed.toDouble()
            request.clientData = clientData
            return RuleRequest(request)
        }
    }
}
