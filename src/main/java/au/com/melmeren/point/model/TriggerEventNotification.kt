/*
 * Carries a notification of trigger events, with app, device, zone, installation, project and
 * trigger-chain details plus a retry count, and has a Moshi JSON adapter generated for it. Though
 * it is declared a data class, its toString, equals and hashCode are written out over all ten
 * properties, replacing the generated ones. copy and the component functions stay generated.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import java.util.UUID

/**
 * deviceInfo and submissionTime have defaults but sit before the required triggerChainId, zoneInfo
 * and retryCount. A caller that omits them must pass those later arguments by name.
 */
@JsonClass(generateAdapter = true)
data class TriggerEventNotification constructor(

    /**
     * Notification Type
     */
    override val notificationType: NotificationType,

    /**
     * Application info of the application in which the event was triggered
     */
    override val appInfo: AppInfo,

    override val triggerEvents: List<TriggerEvent>,

    /**
     * Unique ID of the installation
     */
    val installRef: UUID,

    /**
     * Unique ID of the project
     */
    val projectId: UUID,

    /**
     * Information about the device on which the event was triggered
     */
    override val deviceInfo: DeviceInfo = DeviceInfo(),

    /**
     * Defaults to the time this notification is created
     */
    override val submissionTime: Instant = Instant.now(),

    val triggerChainId: UUID,

    val zoneInfo: NotificationZoneInfo,

    val retryCount: Int

    ) : EventNotification {




    /**
     * Prints all ten properties in constructor order.
     */
    override fun toString(): String {
        return "TriggerEventNotification(" +
                "notificationType=$notificationType, " +
                "appInfo=$appInfo, " +
                "triggerEvents=$triggerEvents, " +
                "installRef=$installRef, " +
                "projectId=$projectId, " +
                "deviceInfo=$deviceInfo, " +
                "submissionTime=$submissionTime, " +
                "triggerChainId=$triggerChainId, " +
                "zoneInfo=$zoneInfo, " +
                "retryCount=$retryCount)"
    }

    /**
     * Returns false at the first property that differs. A copy with only retryCount changed is
     * therefore a different notification. copy() keeps the original submissionTime unless a new
     * one is given.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TriggerEventNotification) return false

        if (notificationType != other.notificationType) return false
        if (appInfo != other.appInfo) return false
        if (triggerEvents != other.triggerEvents) return false
        if (installRef != other.installRef) return false
        if (projectId != other.projectId) return false
        if (deviceInfo != other.deviceInfo) return false
        if (submissionTime != other.submissionTime) return false
        if (triggerChainId != other.triggerChainId) return false
        if (zoneInfo != other.zoneInfo) return false
        if (retryCount != other.retryCount) return false

        return true
    }

    /**
     * Combines the properties in the same order as equals, so equal objects always hash alike.
     * retryCount is added as its own Int value, and overflow wraps.
     */
    override fun hashCode(): Int {
        var result = notificationType.hashCode()
        result = 31 * result + appInfo.hashCode()
        result = 31 * result + triggerEvents.hashCode()
        result = 31 * result + installRef.hashCode()
        result = 31 * result + projectId.hashCode()
        result = 31 * result + deviceInfo.hashCode()
        result = 31 * result + submissionTime.hashCode()
        result = 31 * result + triggerChainId.hashCode()
        result = 31 * result + zoneInfo.hashCode()
        result = 31 * result + retryCount
        return result
    }

}
