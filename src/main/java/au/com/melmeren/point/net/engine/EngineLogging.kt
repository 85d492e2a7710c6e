package au.com.melmeren.point.net.engine

import android.content.Context

/*
 * The engine's logging helpers (its log lines go to FileLog: logcat, and the SDK's log file when
 * toFile is set) and its view of the app listeners kept by EngineManager.
 */

/** Logs one line of the engine's trace. */
fun broadcastMessage(context: Context?, message: String, toFile: Boolean) {
    FileLog.log(context, message, toFile)
}

/** Logs one line of the check-out engine's trace. */
fun Context?.logInfo(message: String, toFile: Boolean) {
    FileLog.log(this, message, toFile)
}

/** Logs an exception the engine caught; an SDK crash is also kept for the data-log upload. */
fun reportException(context: Context?, e: Throwable) {
    FileLog.log(context, "Exception: ${e.javaClass.name}: ${e.message}", true)
    if (context != null && DataLogWorker.isSdkCrash(e)) {
        DataLogWorker.captureCrash(context, e)
    }
}

/** The app listeners told of check-ins and check-outs (EngineManager.otherListeners). */
val EngineManager.notificationListeners: List<ApplicationNotificationListener>
    get() = EngineManager.otherListeners.filterIsInstance<ApplicationNotificationListener>()

val EngineManager.applicationNotificationListeners: List<ApplicationNotificationListener>
    get() = notificationListeners
