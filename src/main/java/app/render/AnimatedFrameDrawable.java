/*
 * Draws frames of an animated image onto a canvas and then queues background preloading of the
 * frames that follow. drawAndPreload starts renderFrame at state 0. renderFrame tries its sources
 * in order: the cached bitmap for that frame, a reused bitmap from getNextFrame rendered again, a
 * newly allocated bitmap, and finally the previous cached frame. It falls through to the next
 * source whenever one does not draw. Every successful draw goes through drawCachedFrame, which
 * scales to bounds when set and hands the bitmap back to the cache. frameWidth and frameHeight
 * come from the image with a fallback to bounds, and setBounds rebuilds the renderer's backend
 * before recomputing them.
 */
package app.render;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.animation.AnimationInfo;
import app.animation.FrameAnimationBackend;
import app.animation.FrameDrawer;
import app.bitmap.BitmapProvider;
import app.codec.AnimatedImageBackend;
import app.codec.FrameRenderer;
import app.databinding.ProxyHandler;
import writer.ParcelWriter;
import app.frame.AnimatedImageFrameRenderer;
import app.logging.LogWriter;
import app.preload.ExecutorFramePreloader;
import app.preload.FixedCountPreloadStrategy;
import app.preload.FramePreloader;
import app.preload.PreloadJob;
import app.preload.PreloadStrategy;
import app.ref.CloseableRef;

public final class AnimatedFrameDrawable implements FrameAnimationBackend, FrameDrawer {
    /**
     * Config used for every bitmap allocated in state 2 of renderFrame.
     */
    public final Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
    public final FrameCache frameCache;
    public final BitmapFrameRenderer animationState;
    public final FramePreloader preloadCache;
    public final BitmapProvider frameLoader;
    public final Paint paint;
    public final PreloadStrategy preloadSpec;
    /**
     * Null until setBounds is called; while null, frames are drawn unscaled at the canvas origin.
     */
    public Rect bounds;
    /**
     * Stays -1 when neither the image nor the bounds supply a width; state 2 allocates bitmaps at
     * frameWidth by frameHeight.
     */
    public int frameWidth;
    public int frameHeight;
    public final AnimationInfo frameInfo;

    public AnimatedFrameDrawable(BitmapProvider bitmapProvider, FrameCache frameCache, ProxyHandler info,
            AnimatedImageFrameRenderer renderer, FixedCountPreloadStrategy preloadStrategy,
            ExecutorFramePreloader preloader) {
        this.frameLoader = bitmapProvider;
        this.frameCache = frameCache;
        this.frameInfo = info;
        this.animationState = renderer;
        this.preloadSpec = preloadStrategy;
        this.preloadCache = preloader;
        // Flag value 6 combines the platform's FILTER_BITMAP_FLAG (2) and DITHER_FLAG (4), so
        // scaled frames are filtered.
        this.paint = new Paint(6);
        // bounds is still null here, so an image dimension of -1 stays -1 until setBounds supplies
        // a fallback.
        updateSize();
    }

    /**
     * Returns false without drawing for an invalid reference. With bounds set, the whole bitmap
     * (null source rect) is stretched into them.
     */
    public final boolean drawCachedFrame(int frameNumber, CloseableRef frameRef, Canvas canvas, int animState) {
        if (!CloseableRef.isValid(frameRef)) {
            return false;
        }
        if (this.bounds == null) {
            canvas.drawBitmap((Bitmap) frameRef.get(), 0.0f, 0.0f, this.paint);
        } else {
            canvas.drawBitmap((Bitmap) frameRef.get(), null, this.bounds, this.paint);
        }
        // Frames from getPreviousFrame (state 3) are not stored again under this frame number;
        // every other state passes its bitmap to storeFrame.
        if (animState != 3) {
            this.frameCache.storeFrame(frameNumber, frameRef);
        }
        return true;
    }

    /**
     * A width or height of -1 from the image falls back to the bounds, or stays -1 without them.
     * For example, image width -1 and bounds 300x200 give frameWidth 300.
     */
    public final void updateSize() {
        this.frameWidth = ((AnimatedImageFrameRenderer) this.animationState).backend.image.getWidth();
        if (this.frameWidth == -1) {
            Rect rect = this.bounds;
            this.frameWidth = rect == null ? -1 : rect.width();
        }
        this.frameHeight = ((AnimatedImageFrameRenderer) this.animationState).backend.image.getHeight();
        if (this.frameHeight == -1) {
            Rect rect2 = this.bounds;
            this.frameHeight = rect2 != null ? rect2.height() : -1;
        }
    }

    @Override
    public final int getFrameDurationMs(int frameNumber) {
        return this.frameInfo.getFrameDurationMs(frameNumber);
    }

    @Override
    public final int getFrameCount() {
        return this.frameInfo.getFrameCount();
    }

    @Override
    public final int getIntrinsicHeight() {
        return this.frameHeight;
    }

    @Override
    public final void setBounds(Rect rect) {
        this.bounds = rect;
        AnimatedImageFrameRenderer renderer = (AnimatedImageFrameRenderer) this.animationState;
        AnimatedImageBackend backend = renderer.backend;
        // Only rebuild the backend when the bounds change its rendered size.
        if (!AnimatedImageBackend.computeBounds(backend.image, rect).equals(backend.renderedBounds)) {
            backend = new AnimatedImageBackend(backend.preloadStrategy, backend.imageResult, rect, backend.downscale);
        }
        // The identity check means a new FrameRenderer is built only when the backend was actually
        // replaced, because the old renderer is tied to the old backend.
        if (backend != renderer.backend) {
            renderer.backend = backend;
            renderer.frameRenderer = new FrameRenderer(backend, renderer.renderCallback);
        }
        // Runs after the bounds are stored so that -1 image dimensions pick up the new bounds
        // size.
        updateSize();
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void clear() {
        this.frameCache.clear();
    }

    @Override
    public final int getIntrinsicWidth() {
        return this.frameWidth;
    }

    @Override
    public final int getLoopCount() {
        return this.frameInfo.getLoopCount();
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }

    /**
     * Returns whether the frame reached the canvas. On failure it recurses with nextState, so the
     * deepest chain is 0, 1, 2, 3, which is four calls.
     */
    public final boolean renderFrame(Canvas canvas, int frameNumber, int animState) {
        FrameCache frameCache = this.frameCache;
        boolean drawn = false;
        // State to try next when this one could not draw the frame; -1 means none.
        int nextState = 1;
        CloseableRef frameRef = null;
        try {
            switch (animState) {
                case 0:
                    // State 0 draws only the cached bitmap for this exact frame number.
                    frameRef = frameCache.getFrame(frameNumber);
                    drawn = drawCachedFrame(frameNumber, frameRef, canvas, 0);
                    break;
                case 1: {
                    // State 1 renders the requested frame into whatever bitmap getNextFrame hands
                    // out. A render failure is logged at priority 6 and that bitmap is released.
                    frameRef = frameCache.getNextFrame();
                    boolean rendered = false;
                    if (CloseableRef.isValid(frameRef)) {
                        Bitmap bitmap = (Bitmap) frameRef.get();
                        AnimatedImageFrameRenderer renderer = (AnimatedImageFrameRenderer) this.animationState;
                        try {
                            renderer.frameRenderer.renderFrame(frameNumber, bitmap);
                            rendered = true;
                        } catch (IllegalStateException e) {
                            Object[] formatArgs = {frameNumber};
                            LogWriter.println(6, AnimatedImageFrameRenderer.class.getSimpleName(),
                                    String.format(null, "Rendering of frame unsuccessful. Frame number: %d", formatArgs),
                                    e);
                            rendered = false;
                        }
                        if (!rendered) {
                            CloseableRef.closeSafely(frameRef);
                        }
                    }
                    if (rendered && drawCachedFrame(frameNumber, frameRef, canvas, 1)) {
                        drawn = true;
                    }
                    // Set on every pass, but only followed when nothing was drawn.
                    nextState = 2;
                    break;
                }
                case 2: {
                    try {
                        // Allocates a fresh frameWidth by frameHeight ARGB_8888 bitmap to render
                        // into.
                        frameRef = this.frameLoader.createBitmap(this.frameWidth, this.frameHeight, this.bitmapConfig);
                    } catch (RuntimeException runtimeException) {
                        ParcelWriter.logError(AnimatedFrameDrawable.class, "Failed to create frame bitmap",
                                runtimeException);
                        // An allocation failure ends the whole call at once and skips the state 3
                        // fallback; the finally block still runs with a null reference.
                        return false;
                    }
                    boolean rendered = false;
                    if (CloseableRef.isValid(frameRef)) {
                        Bitmap bitmap = (Bitmap) frameRef.get();
                        AnimatedImageFrameRenderer renderer = (AnimatedImageFrameRenderer) this.animationState;
                        try {
                            renderer.frameRenderer.renderFrame(frameNumber, bitmap);
                            rendered = true;
                        } catch (IllegalStateException e) {
                            Object[] formatArgs = {frameNumber};
                            LogWriter.println(6, AnimatedImageFrameRenderer.class.getSimpleName(),
                                    String.format(null, "Rendering of frame unsuccessful. Frame number: %d", formatArgs),
                                    e);
                            rendered = false;
                        }
                        if (!rendered) {
                            CloseableRef.closeSafely(frameRef);
                        }
                    }
                    if (rendered && drawCachedFrame(frameNumber, frameRef, canvas, 2)) {
                        drawn = true;
                    }
                    nextState = 3;
                    break;
                }
                case 3:
                    // Last resort: shows the previous cached frame in place of the requested one.
                    // nextState -1 stops the recursion.
                    frameRef = frameCache.getPreviousFrame();
                    drawn = drawCachedFrame(frameNumber, frameRef, canvas, 3);
                    nextState = -1;
                    break;
                // Any state outside 0 to 3 draws nothing.
                default:
                    return false;
            }
        } finally {
            // Releases this call's reference on every path, including after drawCachedFrame has
            // passed it to storeFrame.
            CloseableRef.closeSafely(frameRef);
        }
        if (!drawn && nextState != -1) {
            return renderFrame(canvas, frameNumber, nextState);
        }
        return drawn;
    }

    /**
     * Preloading runs whether or not the draw succeeded, and only when both a strategy and a
     * preloader were supplied.
     */
    @Override
    public final boolean drawAndPreload(int frameNumber, Canvas canvas, Drawable drawable) {
        boolean flag = renderFrame(canvas, frameNumber, 0);
        if (this.preloadSpec != null && this.preloadCache != null) {
            FrameCache frameCache = this.frameCache;
            int offset = 1;
            FixedCountPreloadStrategy strategy = (FixedCountPreloadStrategy) this.preloadSpec;
            while (offset <= strategy.frameCount) {
                // Wraps past the last frame. With 10 frames, frameNumber 8 and a strategy count of
                // 3, the indexes are 9, 0 and 1. A frame count of 0 makes the modulo throw
                // ArithmeticException.
                int nextFrame = (frameNumber + offset) % getFrameCount();
                ExecutorFramePreloader preloader = (ExecutorFramePreloader) this.preloadCache;
                // Mixes this drawable's hash code into the key so its jobs are keyed apart from
                // other drawables'. For example, hash 7 and frame 2 give 219; large hashes wrap on
                // overflow.
                int jobKey = hashCode() * 31 + nextFrame;
                // Holding the map's lock makes the pending check, put and submit one step for all
                // threads locking the same map.
                synchronized (preloader.pendingJobs) {
                    // Skips frames that are already queued or already cached.
                    boolean shouldPreload = preloader.pendingJobs.get(jobKey) == null && !frameCache.hasFrame(nextFrame);
                    if (shouldPreload) {
                        PreloadJob job = new PreloadJob(preloader, this, frameCache, nextFrame, jobKey);
                        // Registered before execute so that later calls see the job as pending and
                        // do not submit it twice.
                        preloader.pendingJobs.put(jobKey, job);
                        preloader.executor.execute(job);
                    }
                }
                offset++;
            }
        }
        return flag;
    }
}
