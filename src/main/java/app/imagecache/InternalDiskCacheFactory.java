/*
 * Disk cache factory whose CacheConfig is built from the given Context and the name
 * image_manager_disk_cache.
 */
package app.imagecache;

import android.content.Context;

import config.CacheConfig;

/**
 * Internal disk cache factory.
 */
public final class InternalDiskCacheFactory extends DiskCacheFactory {
    public InternalDiskCacheFactory(Context context) {
        super(new CacheConfig(12, context, "image_manager_disk_cache"));
    }
}
