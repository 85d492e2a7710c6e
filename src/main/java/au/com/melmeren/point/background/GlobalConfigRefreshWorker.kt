/*
 * Background job that re-fetches the global config endpoints and writes them into the SDK
 * settings. doWork logs the refresh, works out the global config URL, builds the client and an
 * ErrorContext, then runs dataSync on the IO dispatcher.
 */
package au.com.melmeren.point.background

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import au.com.melmeren.point.net.engine.ContextHolder
import au.com.melmeren.point.net.engine.LocationPrefsStore as SdkSettings
import support.AppLocaleSupport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.background.dataSync
import error.ErrorContext
import globalconfig.GlobalConfigClient

class GlobalConfigRefreshWorker(context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result {
        val context = applicationContext
        // ContextHolder wraps the application context for both the log call and dataSync.
        val contextHolder = ContextHolder(context)
        AppLocaleSupport.log(contextHolder, "Refreshing GlobalConfig endpoints")
        // Global api for the stored URL, or the default one
        val settings = SdkSettings.getInstance(applicationContext)
        val globalConfig = GlobalConfigClient.instance(
                settings.prefs.getString("BDGlobalConfigUrl", null) ?: au.com.melmeren.point.net.engine.SdkEndpoints.globalConfigUrl()
        )
        val errorContext = ErrorContext(context)

        // Refresh endpoints into sdk settings
        withContext(Dispatchers.IO) { dataSync(settings, globalConfig, errorContext, contextHolder) }

        // Success is reported whenever dataSync returns, and an exception thrown inside it
        // propagates out of doWork instead.
        return Result.success()
    }
}
