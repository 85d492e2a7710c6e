package au.com.melmeren.point.model

import au.com.melmeren.point.net.engine.AppInfo
import java.util.UUID
import com.squareup.moshi.JsonClass
import org.threeten.bp.Instant

/**
 * Notification describing an SDK lifecycle event
 */
@JsonClass(generateAdapter = true)
data class LifecycleNotification(override val notificationType: NotificationType = NotificationType.LIFECYCLE,

                                 override val appInfo: AppInfo,

                                 override val triggerEvents: List<TriggerEvent>,

                                 val installRef: UUID,

                                 override val deviceInfo: DeviceInfo,

                                 val projectId: UUID,

                                 override val submissionTime: Instant = Instant.now(),

                                 val retryCount: Int,

                                 // Set at initialisation and ignored by serialisation
                                 @Transient val notificationId: UUID = UUID.randomUUID()
) : EventNotification
