/*
 * Holds one event notification's data as an EventNotification, with a Moshi JSON adapter generated
 * for it. Equality, hashing and the text form are written by hand over all eight properties.
 * Because submissionTime is among them, two instances built from identical data match only if
 * their times match too.
 */
package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant
import java.util.UUID

@JsonClass(generateAdapter = true)
class TempoEventNotification constructor(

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
     * Information about the device on which the event was triggered
     */
    override val deviceInfo: DeviceInfo,

    /**
     * Unique ID of the project
     */
    val projectId: UUID,

    /**
     * Defaults to the time this notification is created
     */
    override val submissionTime: Instant = Instant.now(),

    val triggerChainId: UUID

) : EventNotification {

    /**
     * Identity short-circuits first. Otherwise every property must be equal, so two notifications
     * created at different moments differ unless submissionTime is passed in rather than left to
     * its Instant.now() default.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) true
        else other is TempoEventNotification
                && notificationType == other.notificationType
                && appInfo == other.appInfo
                && triggerEvents == other.triggerEvents
                && installRef == other.installRef
                && deviceInfo == other.deviceInfo
                && projectId == other.projectId
                && submissionTime == other.submissionTime
                && triggerChainId == other.triggerChainId
    }


    /**
     * Folds the properties in the same order as equals, multiplying by 31 before each addition, so
     * equal objects always hash alike; Int overflow just wraps. Example: hashes 1 then 2 give 1 *
     * 31 + 2 = 33.
     */
    override fun hashCode(): Int {
        var hash = notificationType.hashCode()
        hash = hash * 31 + appInfo.hashCode()
        hash = hash * 31 + triggerEvents.hashCode()
        hash = hash * 31 + installRef.hashCode()
        hash = hash * 31 + deviceInfo.hashCode()
        hash = hash * 31 + projectId.hashCode()
        hash = hash * 31 + submissionTime.hashCode()
        hash = hash * 31 + triggerChainId.hashCode()
        return hash
    }

    /**
     * Renders each property through its own toString, in declaration order.
     */
    override fun toString(): String {
        return "TempoEventNotification(notificationType=$notificationType, " +
                "appInfo=$appInfo, " +
                "triggerEvents=$triggerEvents, " +
                "installRef=$installRef, " +
                "deviceInfo=$deviceInfo, " +
                "projectId=$projectId, " +
                "submissionTime=$submissionTime, " +
                "triggerChainId=$triggerChainId" +
                ")"
    }


}
