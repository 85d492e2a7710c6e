package app.imagecache;

import engine.DiskWriter;

import java.io.File;

import keys.CacheKey;

/**
 * Looks up the file for a cache key and writes an entry for that key.
 */
public interface CacheFileProvider {
    void writeEntry(CacheKey key, DiskWriter writer);

    File getFile(CacheKey key);
}
