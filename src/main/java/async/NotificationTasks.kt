package async

import app.data.EventStore
import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.LifecycleNotification
import au.com.melmeren.point.model.TriggerEventNotification
import notifications.NotificationSession
import org.threeten.bp.Instant

/** The retry of the notifications that the events service has not taken yet. */
object NotificationTasks {

    /**
     * Sends every notification that the store keeps (trigger ones, then lifecycle ones) again, each
     * as a new submission with its retry count raised by one. A sent one is deleted; one that fails
     * again is kept with the raised count. True when none is left to send.
     */
    @JvmStatic
    suspend fun sendNotification(url: String, session: NotificationSession, store: EventStore): Boolean {
        var allSent = true
        val stored: List<EventNotification> = store.getTriggerNotifications() + store.getLifecycleNotifications()
        for (notification in stored) {
            val again = resubmitted(notification)
            if (session.post(url, again)) {
                store.deleteNotification(notification)
            } else {
                store.updateNotification(again)
                allSent = false
            }
        }
        return allSent
    }

    private fun resubmitted(notification: EventNotification): EventNotification = when (notification) {
        is TriggerEventNotification ->
            notification.copy(submissionTime = Instant.now(), retryCount = notification.retryCount + 1)
        is LifecycleNotification ->
            notification.copy(submissionTime = Instant.now(), retryCount = notification.retryCount + 1)
        else -> notification
    }
}
