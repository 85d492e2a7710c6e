package app.codec;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import frames.FrameBlend;
import frames.FrameDisposal;
import frames.FrameInfo;

import ref.SharedRef;

/**
 * Renders the frame [frameNumber] onto [targetBitmap], first compositing the
 * earlier frames it depends on, starting from the closest cached or key frame.
 *
 * [frameCache] is notified with [onFrameDrawn] after each of those earlier
 * frames is drawn.
 */
public final class FrameRenderer {

    public final AnimationInfo animation;
    public final FrameCache frameCache;
    public final Paint paint;

    public FrameRenderer(
            final AnimationInfo animation,
            final FrameCache frameCache) {
        this.animation = animation;
        this.frameCache = frameCache;
        // Transparent paint with SRC mode, so clearRect replaces pixels with transparency instead
        // of blending over them.
        paint = new Paint();
        paint.setColor(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
    }

    public final void clearRect(Canvas canvas, FrameInfo frame) {
        canvas.drawRect(frame.xOffset, frame.yOffset, frame.xOffset + frame.width,
                frame.yOffset + frame.height, paint);
    }

    public final boolean isFullFrame(FrameInfo frame) {
        return frame.xOffset == 0
                && frame.yOffset == 0
                && frame.width == animation.bounds.width()
                && frame.height == animation.bounds.height();
    }

    /**
     * Drawing can start here with nothing before it: this is frame 0, a full-size frame that
     * replaces rather than blends, or a frame after a full-size frame that was disposed to
     * background.
     */
    public final boolean isKeyFrame(int frameNumber) {
        if (frameNumber == 0) {
            return true;
        }
        FrameInfo frameInfo = animation.frameInfos[frameNumber];
        FrameInfo previousFrameInfo = animation.frameInfos[frameNumber - 1];
        if (frameInfo.blend == FrameBlend.NO_BLEND && isFullFrame(frameInfo)) {
            return true;
        } else if (previousFrameInfo.disposal == FrameDisposal.DISPOSE_TO_BACKGROUND
                && isFullFrame(previousFrameInfo)) {
            return true;
        } else {
            return false;
        }
    }

    public final void renderFrame(int frameNumber, Bitmap targetBitmap) {
        Canvas canvas = new Canvas(targetBitmap);
        // Clears any earlier contents of the reused bitmap.
        canvas.drawColor(0, PorterDuff.Mode.SRC);
        int startFrame;
        if (isKeyFrame(frameNumber)) {
            startFrame = frameNumber;
        } else {
            startFrame = 0;
            search:
            for (int i = frameNumber - 1; i >= 0; --i) {
                FrameRequirement requirement;
                // Walks backward to find where replay can start. Frames disposed to previous leave
                // no trace and are passed over; an unrecognised disposal makes replay start at
                // that frame.
                if (animation.frameInfos[i].disposal == FrameDisposal.DISPOSE_DO_NOT) {
                    requirement = FrameRequirement.REQUIRED;
                } else if (animation.frameInfos[i].disposal == FrameDisposal.DISPOSE_TO_BACKGROUND) {
                    requirement = isFullFrame(animation.frameInfos[i])
                            ? FrameRequirement.NOT_REQUIRED
                            : FrameRequirement.REQUIRED;
                } else if (animation.frameInfos[i].disposal == FrameDisposal.DISPOSE_TO_PREVIOUS) {
                    requirement = FrameRequirement.SKIP;
                } else {
                    requirement = FrameRequirement.ABORT;
                }

                switch (requirement) {
                    case REQUIRED: {
                        FrameInfo previousFrameInfo = animation.frameInfos[i];
                        SharedRef previousFrame = frameCache.getFrame(i);
                        if (previousFrame != null) {
                            try {
                                // A cached frame is drawn before its own disposal is applied. This
                                // matches the canvas state the next frame would have seen, so
                                // replay starts right after it.
                                canvas.drawBitmap((Bitmap) previousFrame.get(), 0.0F, 0.0F, null);
                                if (previousFrameInfo.disposal == FrameDisposal.DISPOSE_TO_BACKGROUND) {
                                    clearRect(canvas, previousFrameInfo);
                                }
                                startFrame = i + 1;
                            } finally {
                                // The shared reference is closed even when drawing fails.
                                previousFrame.close();
                            }
                            break search;
                        }
                        if (isKeyFrame(i)) {
                            startFrame = i;
                            break search;
                        }
                        continue;
                    }
                    case NOT_REQUIRED:
                        startFrame = i + 1;
                        break search;
                    case ABORT:
                        startFrame = i;
                        break search;
                    default:
                        continue;
                }
            }
        }

        for (int i = startFrame; i < frameNumber; ++i) {
            FrameInfo currentFrameInfo = animation.frameInfos[i];
            // Frames disposed to previous are not drawn, because they leave nothing behind for
            // later frames.
            if (currentFrameInfo.disposal == FrameDisposal.DISPOSE_TO_PREVIOUS) {
                continue;
            }

            if (currentFrameInfo.blend == FrameBlend.NO_BLEND) {
                clearRect(canvas, currentFrameInfo);
            }
            animation.drawFrame(i, canvas);
            this.frameCache.onFrameDrawn();

            if (currentFrameInfo.disposal == FrameDisposal.DISPOSE_TO_BACKGROUND) {
                clearRect(canvas, currentFrameInfo);
            }
        }

        // The target frame is drawn last, and its own disposal is not applied.
        FrameInfo frameInfo = animation.frameInfos[frameNumber];
        if (frameInfo.blend == FrameBlend.NO_BLEND) {
            clearRect(canvas, frameInfo);
        }
        animation.drawFrame(frameNumber, canvas);
    }
}
