package app.cachekey;

import keys.CacheKey;

import java.security.MessageDigest;

public final class EmptySignature implements CacheKey {
    /**
     * Constant empty signature for items without a meaningful signature.
     */
    public static final app.cachekey.EmptySignature EMPTY = new app.cachekey.EmptySignature();

    /**
     * Adds no bytes, so the digest is left exactly as it was.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Do nothing.
    }

    @Override
    public String toString() {
        return "EmptySignature";
    }
}
