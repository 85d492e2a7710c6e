@file:JvmName("NotificationRetryKt")

package app.background

import androidx.work.ListenableWorker
import app.error.broadcastMissingError
import async.NotificationTasks
import au.com.melmeren.point.background.NotificationRetryWorker
import au.com.melmeren.point.data.RainbowNotificationsDb
import au.com.melmeren.point.net.engine.LocationPrefsStore
import notifications.NotificationSession
import retry.RetryScheduler

/**
 * The body of NOTIFICATION_RETRY_WORK: sends the kept notifications again; the work is retried
 * (with its backoff) while any is left or while there is no notification URL yet.
 */
suspend fun retryNotifications(worker: NotificationRetryWorker): ListenableWorker.Result {
    val context = worker.applicationContext
    val url = LocationPrefsStore.getInstance(context).prefs.getString(RetryScheduler.NOTIFICATION_URL, null)
    if (url == null) {
        broadcastMissingError(context, "notificationUrl")
        return ListenableWorker.Result.retry()
    }
    val store = RainbowNotificationsDb.getInstance(context).eventDao()
    return if (NotificationTasks.sendNotification(url, NotificationSession(), store)) {
        ListenableWorker.Result.success()
    } else {
        ListenableWorker.Result.retry()
    }
}
