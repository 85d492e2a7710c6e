/*
 * Worker that refreshes the remote configuration by running refreshRemoteConfig on the IO
 * dispatcher. The worker passes itself in, and the Result it reports comes straight from that
 * call.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import app.background.refreshRemoteConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoteConfigWorker(context: Context, workerParameters: WorkerParameters) :
    CoroutineWorker(context, workerParameters) {
    override suspend fun doWork(): Result {
        return withContext(Dispatchers.IO) { refreshRemoteConfig(this@RemoteConfigWorker) }
    }

    companion object {
        /** The unique periodic work that SdkInitializer schedules at the remote config's update interval. */
        const val WORK_NAME = "REMOTE_CONFIG_WORK"
    }

}
