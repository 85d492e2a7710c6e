@file:JvmName("TriggerEvents")

package retry

import android.content.Context
import app.error.Action
import app.sdk.util.AppInfoFactory as SdkHelper
import au.com.melmeren.point.model.DeviceInfo
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEvent
import au.com.melmeren.point.net.engine.AppState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

/** The lifecycle event of [type] (SDK init or reset, geo-triggering start or stop), with the app's state now. */
suspend fun processTrigger(context: Context, type: TriggerEvent.Type): TriggerEvent = withContext(Dispatchers.IO) {
    val state = AppState.fromContext(context)
    when (type) {
        TriggerEvent.Type.SDK_INIT -> TriggerEvent.SdkInitEvent(state)
        TriggerEvent.Type.SDK_RESET -> TriggerEvent.SdkResetEvent(state)
        TriggerEvent.Type.GEO_TRIGGER_START -> TriggerEvent.GeoTriggerStartEvent(state)
        TriggerEvent.Type.GEO_TRIGGER_STOP -> TriggerEvent.GeoTriggerStopEvent(state)
        else -> throw IllegalArgumentException("not a lifecycle event: $type")
    }
}

/**
 * Tells the events service of a lifecycle event: a LifecycleNotification of the installation
 * [installRef] in the project [projectId], POSTed to [notificationUrl]; kept and retried when it
 * doesn't go through. [callback] runs once the notification was sent or kept.
 */
suspend fun sendTriggerEvent(
    context: Context,
    type: TriggerEvent.Type,
    installRef: String,
    projectId: UUID,
    notificationUrl: String,
    callback: Action?
) {
    val notification = LifecycleNotification(
        appInfo = SdkHelper.buildAppInfo(context),
        triggerEvents = listOf(processTrigger(context, type)),
        installRef = UUID.fromString(installRef),
        deviceInfo = DeviceInfo(),
        projectId = projectId,
        retryCount = 0
    )
    withContext(Dispatchers.IO) {
        RetryScheduler(context).send(context, notification, notificationUrl)
    }
    callback?.invoke()
}
