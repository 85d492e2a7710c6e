package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import org.threeten.bp.Instant

/**
 * A notification sent to the events service: its type, the app and device it comes from, the
 * events it reports and when it was submitted.
 */
interface EventNotification {
    val notificationType: NotificationType
    val appInfo: AppInfo
    val triggerEvents: List<TriggerEvent>
    val deviceInfo: DeviceInfo
    val submissionTime: Instant
}
