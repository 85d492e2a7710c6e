/*
 * Builds a DiskLruCache capped at 250 MiB in the app cache directory, inside a subdirectory when
 * config.diskCacheName is non-null. Subclasses only supply the CacheConfig.
 */
package app.imagecache;

import android.content.Context;

import config.CacheConfig;

import diskcache.DiskLruCache;

import java.io.File;

public abstract class DiskCacheFactory {
    public final CacheConfig config;
    /**
     * 250 * 1024 * 1024 = 262,144,000 bytes, which fits in int before it is widened to long.
     */
    public final long maxSize = 250 * 1024 * 1024;

    public DiskCacheFactory(CacheConfig config) {
        this.config = config;
    }

    public final DiskLruCache createDiskCache() {
        File cacheDir = ((Context) config.context).getCacheDir();
        File result = null;
        if (cacheDir != null) {
            if (((String) config.diskCacheName) != null) {
                cacheDir = new File(cacheDir, (String) config.diskCacheName);
            }
            result = cacheDir;
        }
        // Returns null when there is no cache directory or the directory cannot be created, so
        // callers must handle null.
        if (result != null && (result.isDirectory() || result.mkdirs())) {
            return new DiskLruCache(result, maxSize);
        }
        return null;
    }
}
