/*
 * Wipes this app's locally stored state in a fixed order. It deletes all rows from two zone
 * tables, clears and closes the notifications store, and empties the remote_config table. It then
 * drops the cached config and its file, clears the location preferences, and removes the
 * notification channels on the main thread. ErrorResetLogger runs last. Exceptions while deleting
 * zone rows or channels are caught and dropped, so the later steps still run.
 */
package au.com.melmeren.point.net.engine

import android.app.NotificationChannel
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import au.com.melmeren.point.data.RainbowNotificationsDb
import config.RemoteConfigCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import storage.MigrationHelper
import java.io.File
import java.util.function.Consumer

class LocalDataCleaner(val context: Context, private val manager: NotificationManagerCompat) {

    suspend fun clean() {

        ZoneDatabase.getInstance(context).run {
            // Holding the database's lock keeps this delete from running at the same time as other
            // code that synchronizes on the same lock.
            synchronized(lock) {
                try {
                    val dbInternal = database
                    if (dbInternal != null && dbInternal.isOpen()) {
                        // A null where-clause with null arguments deletes every row but keeps the
                        // table.
                        dbInternal.delete("table_disabled_zones", null, null)
                    }
                } catch (e: Exception) {
                }
            }
        }
        ZoneDatabase.getInstance(context).run {
            val dbInternal: SQLiteDatabase? = database
            try {
                if (dbInternal != null) {
                    if (dbInternal.isOpen()) {
                        dbInternal.delete("table_mrt_zones", null, null)
                    }
                }
            } catch (e: Exception) {
            }
        }

        RainbowNotificationsDb.clear(context)
        // If no instance exists, the safe call skips close.
        RainbowNotificationsDb.instance?.close()

        val migrationHelper = MigrationHelper.getInstance(context)
        migrationHelper.clearTable("remote_config")

        // The in-memory config is cleared as well as the file, so no stale copy is left for later
        // reads.
        RemoteConfigCache.config = null
        val remoteFile = RemoteConfigCache.file
        // When the cache holds no file reference, the fallback path is built from the external
        // files directory plus "RemoteConfig".
        if (remoteFile != null) {
            remoteFile.delete()
        } else {
            // Deleting the file manually as fail safe
            val dir: String = context.getExternalFilesDir(null).toString() + "/"
            val downloadFile = File(File(dir), "RemoteConfig")
            if (downloadFile.exists()) {
                downloadFile.delete()
            }
        }

        val locationStorage = LocationPrefsStore.getInstance(context)
        // apply() writes to disk asynchronously, but the in-memory prefs are empty as soon as it
        // returns.
        locationStorage.prefs.edit().clear().apply()

        // Notification channels are removed on the main thread
        withContext(Dispatchers.Main) {
            try {
                val channels: MutableList<NotificationChannel> = manager.getNotificationChannels()
                // Notification channels exist only on API 26 and above. Each listed channel is
                // deleted by its id.
                if (Build.VERSION.SDK_INT >= 26) {
                    channels.forEach(Consumer { notificationChannel: NotificationChannel -> manager.deleteNotificationChannel(notificationChannel.getId()) })
                }
            } catch (e: Exception) {
            }
        }
        // The reset is done: ErrorResetLogger records it in the SDK log.
        coroutineScope(ErrorResetLogger(this, null) as suspend CoroutineScope.() -> Unit)
    }

}
