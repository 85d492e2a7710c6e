package app.imagetransform;

import com.bumptech.glide.g_2;

import core.ImageResource;

import java.security.MessageDigest;

import transform.ResourceTransformation;

/**
 * Hands back the input unchanged, ignoring the requested size.
 */
public final class IdentityTransformation implements ResourceTransformation {
    public static final IdentityTransformation INSTANCE = new IdentityTransformation();

    @Override
    public final ImageResource transform(g_2 context, ImageResource input, int width, int height) {
        return input;
    }

    /**
     * Adds nothing, so applying this transformation leaves the disk cache key unchanged.
     */
    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
