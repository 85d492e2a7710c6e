/*
 * Contract for writing a disk-cache entry through a writer and for finding the file that backs a
 * key.
 */
package app.imagecache;

import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

import com.bumptech.glide.load.Key;

public interface CacheFileProvider {
    void writeEntry(Key key, DiskCache.Writer writer);

    File getFile(Key key);
}
