package app.codec;

import com.facebook.common.references.CloseableReference;

public interface FrameCache {

    /**
     * Get a cached frame.
     *
     * @param frameIndex the index of the frame to retrieve
     * @return A cached frame, or null if it has not been cached
     */
    CloseableReference getFrame(final int frameIndex);

    /**
     * Called after each earlier frame is drawn while a later frame is rebuilt.
     */
    void onFrameDrawn();
}
