package retry

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.WorkManager
import app.background.NotificationRetryScheduler
import app.data.EventStore
import app.error.broadcastMissingError
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.model.EventNotification
import au.com.melmeren.point.model.PendingEvent
import au.com.melmeren.point.net.engine.LocationPrefsStore
import notifications.NotificationSession

/**
 * Sends notifications to the events service (the notification URL that the global config gave, in
 * "bdprefs") at once. One that does not go through is kept in the SDK's event store and sent again
 * by NOTIFICATION_RETRY_WORK, which runs when the device is connected and backs off between tries.
 */
class RetryScheduler @JvmOverloads constructor(
    private val context: Context,
    private val store: EventStore = RainbowNotificationsDb.getInstance(context).eventDao(),
    private val session: NotificationSession = NotificationSession()
) {

    /**
     * Sends an exit's notification; the pending entry that the exit closes ([pendingEvent]) leaves
     * the pending events either way.
     */
    suspend fun sendNotification(context: Context, pendingEvent: PendingEvent?, notification: EventNotification) {
        if (pendingEvent != null) {
            store.deletePendingEvent(pendingEvent)
        }
        send(context, notification)
    }

    /**
     * Sends [notification] to [url] (by default the stored notification URL); true when the service
     * took it now, false when it was kept for the retry.
     */
    suspend fun send(
        context: Context,
        notification: EventNotification,
        url: String? = LocationPrefsStore.getInstance(context).prefs.getString(NOTIFICATION_URL, null)
    ): Boolean {
        if (url == null) {
            broadcastMissingError(context, "notificationUrl")
        } else if (session.post(url, notification)) {
            return true
        }
        store.insertNotification(notification)
        schedule(context)
        return false
    }

    companion object {
        const val WORK_NAME = "NOTIFICATION_RETRY_WORK"
        const val NOTIFICATION_URL = "BDNotificationUrl"

        /** Enqueues the retry work unless it is already waiting. */
        @JvmStatic
        fun schedule(context: Context) {
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.KEEP, NotificationRetryScheduler(context).workRequest)
        }
    }
}
