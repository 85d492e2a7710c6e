package app.codec;

import au.com.melmeren.point.net.engine.v1_2;

import app.state.ResourceHolder;

import cache.ImageKey;

/**
 * Identifies one frame of an animated image: the image key plus a frame index.
 */
public final class FrameCacheKey
        implements ImageKey {
    public final ImageKey key;
    public final int frameIndex;

    public FrameCacheKey(ImageKey imageCacheKey, int frameIndex) {
        key = imageCacheKey;
        this.frameIndex = frameIndex;
    }

    @Override
    public final boolean isDebugKey() {
        return false;
    }

    @Override
    public final String getUriString() {
        return null;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FrameCacheKey) {
            FrameCacheKey other = (FrameCacheKey) o;
            // Both parts must match, so different frames of the same image stay separate entries.
            return frameIndex == other.frameIndex && key.equals(other.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For a key hash of 5 and frame 2 this gives 5 * 1013 + 2 = 5067.
        return key.hashCode() * 1013 + frameIndex;
    }

    @Override
    public final String toString() {
        ResourceHolder helper = v1_2.K(this);
        helper.add(key, "imageCacheKey");
        helper.addInt(frameIndex, "frameIndex");
        return helper.toString();
    }
}
