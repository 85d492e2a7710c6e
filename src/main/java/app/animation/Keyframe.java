/*
 * Stores one animation segment: a value at a start frame, a value it moves toward by an optional
 * end frame, and either a single interpolator or separate x and y interpolators. getStartProgress
 * and getEndProgress turn those frames into fractions of the composition's frame range. Each
 * fraction is computed once and cached in startProgress and endProgress. A keyframe with no
 * composition, as made by the one- and two-value constructors, always spans the whole range, 0 to
 * 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.BaseInterpolator;
import android.view.animation.Interpolator;

import composition.Composition;

import values.KeyframeValue;

/**
 * Data class to hold a time/value pair of an animation.
 */
public class Keyframe<T> {
	public final Composition composition;
	public final T startValue;
	public T endValue;
	public final float startFrame;
	/**
	 * Null means the keyframe runs to the end of the composition, so getEndProgress reports 1.
	 */
	public Float endFrame;
	public final Interpolator interpolator;
	public final Interpolator xInterpolator;
	public final Interpolator yInterpolator;

	// Path control points
	public PointF pathCp1 = null;
	public PointF pathCp2 = null;

	/**
	 * Float.MIN_VALUE marks a progress not yet computed; because these fields are public, setting
	 * one back to this value makes the next call recompute it.
	 */
	public float startProgress = Float.MIN_VALUE;
	public float endProgress = Float.MIN_VALUE;

	public float cachedStartValue = -3987645.8f;
	public float cachedEndValue = -3987645.8f;
	public int cachedStartFrameInt = 784923401;
	public int cachedEndFrameInt = 784923401;

	/**
	 * Creates a keyframe whose end frame is unbounded and whose end value
	 * equals its start value.
	 */
	public Keyframe(T value) {
		composition = null;
		startValue = value;
		endValue = value;
		interpolator = null;
		xInterpolator = null;
		yInterpolator = null;
		startFrame = Float.MIN_VALUE;
		endFrame = Float.MAX_VALUE;
	}

	/**
	 * These are unchecked casts: nothing here checks T against KeyframeValue, so a mismatch shows
	 * up only where the values are read as T.
	 */
	public Keyframe(KeyframeValue startValue, KeyframeValue endValue) {
		composition = null;
		this.startValue = (T) startValue;
		this.endValue = (T) endValue;
		interpolator = null;
		xInterpolator = null;
		yInterpolator = null;
		startFrame = Float.MIN_VALUE;
		endFrame = Float.MAX_VALUE;
	}

	/**
	 * Used for per-axis easing: the single interpolator stays null and endFrame stays null, so
	 * this keyframe lasts to the composition's end.
	 */
	public Keyframe(Composition composition, T startValue,
                    T endValue, BaseInterpolator xInterpolator,
                    BaseInterpolator yInterpolator, float startFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = null;
		this.xInterpolator = xInterpolator;
		this.yInterpolator = yInterpolator;
		this.startFrame = startFrame;
		this.endFrame = null;
	}

	public Keyframe(Composition composition, T startValue,
                    T endValue, BaseInterpolator interpolator,
                    float startFrame, Float endFrame) {
		this.composition = composition;
		this.startValue = startValue;
		this.endValue = endValue;
		this.interpolator = interpolator;
		this.xInterpolator = null;
		this.yInterpolator = null;
		this.startFrame = startFrame;
		this.endFrame = endFrame;
	}

    public Keyframe(Composition composition, PointF startValue,
                    PointF endValue, Interpolator interpolator,
                    Interpolator xInterpolator, Interpolator yInterpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = interpolator;
        this.xInterpolator = xInterpolator;
        this.yInterpolator = yInterpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

	/**
	 * Example: a composition from frame 0 to 100 with startFrame 25 gives (25 - 0) / 100 = 0.25.
	 */
	public final float getStartProgress() {
		if (composition == null) {
            return 0f;
        }

		if (startProgress == Float.MIN_VALUE) {
			float compositionStartFrame = composition.startFrame;
			float compositionEndFrame = composition.endFrame;
			float durationFrames = compositionEndFrame - compositionStartFrame;
			startProgress = (startFrame - compositionStartFrame) / durationFrames;
		}

		return startProgress;
	}

	public final float getEndProgress() {
		if (composition == null) {
            return 1f;
        }

		if (endProgress == Float.MIN_VALUE) {
			if (endFrame == null) {
				endProgress = 1f;
			} else {
				// The result is the start progress plus the span's share of the composition: with
				// a range of 0 to 100, startFrame 25 and endFrame 75, it is 0.25 + 50 / 100 =
				// 0.75.
				float startProgress = getStartProgress();
				float durationFrames = endFrame - startFrame;
				float durationProgress = durationFrames / (composition.endFrame - composition.startFrame);
				endProgress = startProgress + durationProgress;
			}
		}

		return endProgress;
	}

	/**
	 * Whether this keyframe is linear or not.
	 */
	public final boolean hasNoInterpolators() {
		return interpolator == null && xInterpolator == null && yInterpolator == null;
	}

	@Override
	public final String toString() {
		return "Keyframe{" + "startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator +'}';
	}
}
