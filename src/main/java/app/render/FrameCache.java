/*
 * Declares the frame store the drawable reads exact, next and previous bitmaps from, and writes
 * rendered frames back into.
 */
package app.render;

import app.ref.CloseableRef;

public interface FrameCache {
    CloseableRef getFrame(int frameIndex);

    CloseableRef getNextFrame();

    CloseableRef getPreviousFrame();

    boolean hasFrame(int index);

    void putFrame(int frameNumber, CloseableRef bitmapReference);

    void clear();

    void storeFrame(int frameNumber, CloseableRef bitmapReference);
}
