package app.cachekey;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

/**
 * A {@link Key} implementation that wraps an {@link Object}.
 */
public final class ObjectKey implements Key {
    public final Object object;

    /**
     * Constructor for the {@link Key} wrapper that takes the {@link Object} to
     * wrap.
     *
     * @param object The object to wrap.
     */
    public ObjectKey(Object object) {
        Preconditions.checkNotNull(object);
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The disk key depends only on toString. Objects with equal text share a disk key even
        // when equals differs.
        messageDigest.update(object.toString().getBytes(Key.CHARSET));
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
