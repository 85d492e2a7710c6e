package app.cachekey;

import au.com.melmeren.point.net.engine.v1_2;

import keys.CacheKey;

import java.security.MessageDigest;

/**
 * A {@link CacheKey} implementation that wraps an {@link Object}.
 */
public final class ObjectKey implements CacheKey {
    public final Object object;

    /**
     * Constructor for the {@link CacheKey} wrapper that takes the {@link Object} to
     * wrap.
     *
     * @param object The object to wrap.
     */
    public ObjectKey(Object object) {
        v1_2.n(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key depends only on toString. Objects with equal text share a disk key even
        // when equals differs.
        messageDigest.update(object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o;
            // Equality and hash both come from the wrapped object, so they stay consistent with
            // each other.
            return object.equals(other.object);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" + "object=" + object + '}';
    }
}
