/*
 * Worker that runs retryNotifications on the IO dispatcher, passing itself in, and returns
 * whatever Result that function produces.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.background.retryNotifications
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NotificationRetryWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) { retryNotifications(this@NotificationRetryWorker) }
    }
}
