/*
 * Lazily captures StatFs snapshots of the data directory and the external storage directory.
 * initialize uses double-checked locking: the volatile initialized flag lets later callers skip
 * the lock, and the lock ensures only one thread performs the setup. restatOrCreate refreshes an
 * existing StatFs or creates a new one.
 */
package app.storage;

import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;

import com.facebook.common.internal.Throwables;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/// Tracks the available space statistics of the internal and external storage
public final class StorageStats {
    public static final long REFRESH_INTERVAL_MS = TimeUnit.MINUTES.toMillis(2);
    public volatile StatFs internalStats = null;
    public volatile StatFs externalStats = null;
    public volatile boolean initialized = false;
    public long lastRefreshTime;
    public volatile File dataDirectory;
    public volatile File externalDirectory;

    public final ReentrantLock lock;

    public static StorageStats instance;

    public StorageStats() {
        this.lock = new ReentrantLock();
    }

    /**
     * Returns null when the file is null or missing, or when StatFs rejects the path with
     * IllegalArgumentException; other throwables are rethrown through Throwables.propagate.
     */
    public static StatFs restatOrCreate(StatFs storageStats, File file) {
        // Reuse an existing StatFs by re-statting it, otherwise create a new one
        StatFs newStats = null;
        if (file != null && file.exists()) {
            try {
                if (storageStats == null) {
                    newStats = new StatFs(file.getAbsolutePath());
                } else {
                    storageStats.restat(file.getAbsolutePath());
                    newStats = storageStats;
                }
            } catch (IllegalArgumentException e) {
            } catch (Throwable e) {
                Throwables.propagate(e);
                throw null;
            }
        }

        return newStats;
    }

    public void initialize() {
        // Initialize the storage stats
        if (!initialized) {
            lock.lock();
            try {
                // Rechecked under the lock because another thread may have finished setup while
                // this one waited.
                if (!initialized) {
                    dataDirectory = Environment.getDataDirectory();
                    externalDirectory = Environment.getExternalStorageDirectory();
                    internalStats = restatOrCreate(internalStats, dataDirectory);
                    externalStats = restatOrCreate(externalStats, externalDirectory);
                    lastRefreshTime = SystemClock.uptimeMillis();
                    // Set last, so a thread that reads true through the volatile flag also sees
                    // the directories, stats and refresh time written before it.
                    initialized = true;
                }
            } finally {
                lock.unlock();
            }
        }
    }
}
