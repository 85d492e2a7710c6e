/*
 * Size-bounded LRU cache with two modes chosen by constructor. Kind 0 weighs Resource values by
 * their own size and recycles them on eviction. Kind 1 counts each entry as 1 with a 500 cap, and
 * returns each evicted BitmapPool key to the shared BitmapPool.QUEUE. trimToLevel maps Android
 * trim levels onto trimToSize.
 */
package app.imagecache;

import android.content.ComponentCallbacks2;

import engine.EngineJob;
import engine.Resource;

import handlers.CallbackHandler;

import java.util.ArrayDeque;

import keys.CacheKey;

import lru.LruCache2;

import pooling.BitmapPool;

public final class BitmapLruCache extends LruCache2 {
    public final int kind;

    public BitmapLruCache(long maxSize) {
        super(maxSize);
        this.kind = 0;
    }

    public BitmapLruCache(CallbackHandler callbackHandler) {
        super(500L);
        this.kind = 1;

        // Only kind 1 sets listener here, so a kind 0 cache skips recycling until some caller
        // assigns it.
        this.listener = callbackHandler;

    }

    public Object listener;
    @Override
    public final int sizeOf(Object value) {
        switch (this.kind) {
            case 0:
                Resource item = (Resource) value;
                // A null value still weighs 1 against the limit.
                return item != null ? item.getSize() : 1;

            default:
                return 1;
        }
    }

    @Override
    public final void entryRemoved(Object key, Object oldValue) {
        switch (this.kind) {
            case 0:
                CacheKey k = (CacheKey) key;
                Resource v = (Resource) oldValue;
                ResourceListener l = (ResourceListener) this.listener;
                // evicted resources go back to the engine's recycler
                if (l != null && v != null) {
                    ((EngineJob) l).resourceRecycler.recycle(v, true);
                }
                break;
            default:
                BitmapPool pool = (BitmapPool) key;
                final ArrayDeque pools = BitmapPool.QUEUE;

                //serialize to enable multi threading
                synchronized (pools) {
                    pools.offer(pool);
                }
                break;
        }

    }

    /**
     * Example: with maxSize 100 MB, UI_HIDDEN or RUNNING_CRITICAL trims to 50 MB, BACKGROUND or
     * higher empties the cache, and other levels do nothing.
     */
    public final void trimToLevel(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
            trimToSize(0L);
        } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
                || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
            long size;
            // maxSize is read while holding this object's monitor before it is halved.
            synchronized (this) {
                size = maxSize;
            }
            trimToSize(size / 2L);
        }
    }
}
