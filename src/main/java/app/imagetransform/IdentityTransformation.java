/*
 * Acts as a Glide transformation that returns the input resource unchanged whatever size is
 * requested, shared through the single INSTANCE.
 */
package app.imagetransform;

import android.content.Context;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

import com.bumptech.glide.load.Transformation;

public final class IdentityTransformation implements Transformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final Resource transform(Context context, Resource input, int width, int height) {
        return input;
    }

    /**
     * Nothing is written to the digest, so applying this transformation leaves the cache key
     * unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
