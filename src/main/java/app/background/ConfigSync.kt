package app.background

import androidx.work.ListenableWorker
import api.ConfigApiFactory
import au.com.melmeren.point.net.engine.ContextHolder
import au.com.melmeren.point.net.engine.LocationPrefsStore
import config.RemoteConfigHandler
import error.ErrorContext
import globalconfig.GlobalConfigClient
import java.io.IOException
import java.net.URL
import java.util.UUID
import support.AppLocaleSupport

/**
 * Refreshes the endpoints that the global config names (points API, notifications, remote config)
 * into the SDK's "bdprefs" for the stored project (BDAPIKey). A refused or empty reply is reported
 * through errorContext and leaves the stored endpoints as they were. Runs blocking: callers are on
 * the IO dispatcher.
 */
fun dataSync(
    settings: LocationPrefsStore,
    client: GlobalConfigClient,
    errorContext: ErrorContext,
    contextHolder: ContextHolder
) {
    val projectId = settings.apiKey
    if (projectId == null) {
        AppLocaleSupport.log(contextHolder, "GlobalConfig refresh skipped: no project id stored")
        return
    }
    val response = try {
        client.service.getGlobalConfig(projectId).execute()
    } catch (e: IOException) {
        // Offline: the next periodic run tries again.
        AppLocaleSupport.log(contextHolder, "GlobalConfig refresh failed: ${e.message}")
        return
    }
    val body = response.body()
    if (!response.isSuccessful || body == null) {
        errorContext.report("GlobalConfig refresh refused: HTTP ${response.code()}")
        return
    }
    settings.prefs.edit()
        .putString("BDUrl", body.pointApiUrl)
        .putString("BDNotificationUrl", body.notificationUrl)
        .putString("BDConfigUrl", body.sdkConfigUrl)
        .apply()
    AppLocaleSupport.log(contextHolder, "GlobalConfig endpoints refreshed")
}

/**
 * Fetches the project's remote config from the stored BDConfigUrl and applies it. Without a
 * project or URL there is nothing to refresh (failure); a network error asks WorkManager to retry.
 */
fun refreshRemoteConfig(worker: ListenableWorker): ListenableWorker.Result {
    val context = worker.applicationContext
    val settings = LocationPrefsStore.getInstance(context)
    val projectId = settings.apiKey ?: return ListenableWorker.Result.failure()
    val configUrl = settings.prefs.getString("BDConfigUrl", null) ?: return ListenableWorker.Result.failure()
    val response = try {
        ConfigApiFactory.create(URL(configUrl)).fetchConfig(UUID.fromString(projectId)).execute()
    } catch (e: IOException) {
        return ListenableWorker.Result.retry()
    }
    val config = response.body()
    if (!response.isSuccessful || config == null) {
        ErrorContext(context).report("Remote config refresh refused: HTTP ${response.code()}")
        return ListenableWorker.Result.failure()
    }
    RemoteConfigHandler.apply(config, context)
    return ListenableWorker.Result.success()
}
