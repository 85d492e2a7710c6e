package app.cachekey;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

public final class EmptySignature implements Key {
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
