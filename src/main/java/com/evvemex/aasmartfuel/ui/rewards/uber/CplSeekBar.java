/*
 * Draws a horizontal slider with a dollar-amount label and keeps a float progress value between
 * min and max. Setters round values to two decimals, and setProgress tells progressChangeListener
 * about each change. onDraw places the thumb from progress, then draws a primary track to its left
 * and a secondary track to its right, leaving a gap next to the thumb, and centres the label on
 * the thumb. onTouchEvent decides when a drag starts, taking scrolling parents into account.
 * handleTouch turns the touch x position into a value, clamps it to minProgressAllow..max and
 * passes it to setProgress.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import app.contact.ClearTextAction;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ThemeAttributeIds;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function1;

import java.text.DecimalFormat;

import support.AppLocaleSupport;

public final class CplSeekBar extends View {

	/**
	 * Called with the new progress each time setProgress actually changes the value.
	 */
	public Function1 progressChangeListener;

	public TextPaint textPaint;
	public String progressText;
	/**
	 * The font's bottom metric, which onDraw adds to the thumb's centre height to place the label.
	 */
	public float textBaseline;

	public float progress;
	/**
	 * The lowest value a touch can select. While the view is enabled, onDraw also places the thumb
	 * at least this far along.
	 */
	public float minProgressAllow;
	public float thickness;
	public float max;
	/**
	 * These opaque defaults are only used if the styled attributes leave the colours unset.
	 */
	public int primaryColor = 0xFFFF0000;
	public int secondaryColor = 0xFFFF0000;
	public final int disabledSecondaryColor = getResources().getColor(R.color.grey2);
	public final int disabledPrimaryColor = getResources().getColor(R.color.grey3);


	public float thumbWidth;
	public Paint trackPaint;

	/**
	 * A 4 dp gap between each track end and the thumb's edge.
	 */
	public final float gap = 4 * getResources().getDisplayMetrics().density;

	/**
	 * The distance a finger must move before a touch inside a scrolling parent becomes a drag.
	 */
	public int touchSlop;
	public boolean dragging;
	public float touchStartX;
	public float min;

    public CplSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(attrs, "attrs");

        float textSize = 16 * getResources().getDisplayMetrics().density;

		// progress is still 0 here, so the label starts as "$0.00" until the attributes are read
		// below.
		progressText = "$"+ new DecimalFormat("#0.00").format(progress);
		progressChangeListener = ClearTextAction.CLEAR_24;

		// Reads attributes by index in attrIdsSecondary, using the current field values as
		// defaults.
		TypedArray a = getContext().obtainStyledAttributes(attrs, ThemeAttributeIds.attrIdsSecondary, 0, 0);
		Preconditions.checkNotNullExpressionValue(a, "context.obtainStyledAttr\u2026ar, defStyle, 0\n        )");
		primaryColor = a.getColor(2, getPirmaryColor());
		secondaryColor = a.getColor(4, getSecondaryColor());
		thickness = a.getDimension(5, getThickness());
		thumbWidth = a.getDimension(6, getThumbWidth());
		progress = a.getFloat(3, getProgress());
		max = a.getFloat(0, getMax());
		min = a.getFloat(1, getMin());
		a.recycle();
		// Rebuilds the label from the progress value read from the attributes.
		progressText = "$"+ new DecimalFormat("#0.00").format(progress);

		textPaint = new TextPaint();
		textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
		textPaint.setTextAlign(Paint.Align.CENTER);
		textPaint.setTextSize(textSize);
		textPaint.setColor(0xFFFFFFFF);
		textPaint.setTypeface(ResourcesCompat.getFont(getContext(),R.font.cerapro_regular));

		trackPaint = new Paint();
		trackPaint.setAntiAlias(true);
		trackPaint.setColor(getPirmaryColor());
		trackPaint.setStrokeWidth(getThickness());
		trackPaint.setStyle(Paint.Style.STROKE);
		trackPaint.setStrokeCap(Paint.Cap.ROUND);

		// Sets textBaseline before the first draw.
		updateTextMetrics();

		touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public final void updateTextMetrics() {
		textPaint.measureText(progressText);
		Paint.FontMetrics fm = textPaint.getFontMetrics();
		textBaseline = fm.bottom;
	}

	public final void handleTouch(MotionEvent event) {
		int mX = Math.round(event.getX());
		int mY = Math.round(event.getY());

		// The usable track length excludes the padding and one thumb width, because the thumb's
		// centre stops half a thumb in from each end.
		int w = getWidth() - getPaddingLeft() - getPaddingRight() - AppLocaleSupport.roundToInt(thumbWidth);
		float mScale =
				mX < getPaddingLeft() + thumbWidth / 2 ? 0 :
				mX > getWidth() - getPaddingRight() - thumbWidth / 2 ? 1 :
				((float) (mX - getPaddingLeft() - thumbWidth / 2)) / (float) w;

		float value = 0;
		// Example: width 300, padding 10 on each side and thumb 40 give w = 240. A touch at x 150
		// gives scale (150 − 10 − 20) / 240 = 0.5, and with min 0 and max 100 the value is 50.
		value += getMin() + mScale * (getMax() - getMin()) + 0;
		float progress = value;

		Drawable bg = getBackground();
		if (bg != null) bg.setHotspot(mX, mY);

		final float oldProgress;
		synchronized (this) {
			// The low clamp uses minProgressAllow, not min, so a touch can never select a value
			// below that floor.
			if (progress < minProgressAllow) progress = minProgressAllow;
			else if (progress > max) progress = max;

			oldProgress = getProgress();
			// setProgress is called only on a change and rounds the value to cents again.
			if (oldProgress != progress) {
				setProgress(progress);
			}
		}
	}

	public final float getMax() {
		return max;
	}

	public final float getMin() {
		return min;
	}

	public final float getMinProgressAllow() {
		return minProgressAllow;
	}

	public final int getPirmaryColor() {
		return primaryColor;
	}

	public final float getProgress() {
		return progress;
	}

	public final Function1 getProgressChangeListener() {
		return progressChangeListener;
	}

	public final int getSecondaryColor() {
		return secondaryColor;
	}

	public final float getThickness() {
		return thickness;
	}

	public final float getThumbWidth() {
		return thumbWidth;
	}

    @Override
	public final void onDraw(Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, "canvas");

		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		// A disabled slider always draws its thumb at min.
		float progressForWidth = isEnabled() ? Math.max(progress, minProgressAllow) : min;
		// Example: width 280 (300 minus padding 20), thumb 40, min 0, max 100 and progress 50 give
		// x = 10 + 0.5 × 240 + 20 = 150.
		float xProgress = getPaddingLeft() + (progressForWidth - min) / (max - min) * ((float) width - thumbWidth) + thumbWidth / 2;
		float y = getPaddingTop() + thumbWidth / 2;
		float leftStart = getPaddingLeft() + thickness / 2; // starting at x position
		// Both track ends are clamped to the track bounds, and a track is drawn only when its end
		// lies past its start.
		float leftEnd = Math.max(xProgress - thumbWidth / 2 - thickness / 2 - gap, leftStart); // end x position
		float rightStart = Math.min(xProgress + thumbWidth / 2 + thickness / 2 + gap, getPaddingLeft() + width - thickness / 2); // starting at x position
		float rightEnd = getPaddingLeft() + width - thickness / 2; // end x position

		if (leftEnd > leftStart) {
			trackPaint.setColor(primaryColor);
			trackPaint.setStrokeWidth(getThickness());
			canvas.drawLine(leftStart, y, leftEnd, y, trackPaint);
		}
		trackPaint.setColor(isEnabled() ? primaryColor : disabledPrimaryColor);
		// The round stroke cap set in the constructor makes this point a filled circle with a
		// diameter equal to the thumb width.
		trackPaint.setStrokeWidth(getThumbWidth());
		canvas.drawPoint(xProgress, y, trackPaint);

		if (rightEnd > rightStart) {
			trackPaint.setColor(isEnabled() ? secondaryColor : disabledSecondaryColor);
			trackPaint.setStrokeWidth(getThickness());
			canvas.drawLine(rightStart, y, rightEnd, y, trackPaint);
		}

		// Draw the text.
		canvas.drawText(progressText, xProgress, thumbWidth / 2 + textBaseline, textPaint);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for at least one thumb width in each direction plus padding, then lets
		// resolveSizeAndState apply the parent's measure spec.
		float width = getMinimumWidth();
		width = width < thumbWidth ? thumbWidth : width;
		float height = getMinimumHeight();
		height = height < thumbWidth ? thumbWidth : height;
		width = width + getPaddingLeft() + getPaddingRight();
		height = height + getPaddingTop() + getPaddingBottom();

		setMeasuredDimension(
				View.resolveSizeAndState(AppLocaleSupport.roundToInt(width), widthMeasureSpec, 0),
				View.resolveSizeAndState(AppLocaleSupport.roundToInt(height), heightMeasureSpec, 0)
		);
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
        Preconditions.checkNotNullParameter(event, "event");

		if (!isEnabled()) return false;
		// Every action returns true so the rest of the gesture keeps coming here; a disabled view
		// returns false and ignores touches.
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				ViewParent p = getParent();
				boolean isDelayedPressHandler;
				if (p != null) {
					isDelayedPressHandler = false;
					// Walks up the parents looking for a scrolling container that delays its
					// children's pressed state.
					while (p instanceof ViewGroup) {
						if (((ViewGroup) p).shouldDelayChildPressedState()) {
							isDelayedPressHandler = true;
							break;
						}
						p = p.getParent();
					}
				} else {
					isDelayedPressHandler = false;
				}
				// Inside such a container the drag is deferred: only the start x is kept, and
				// ACTION_MOVE begins dragging once the finger has moved more than touchSlop.
				if (isDelayedPressHandler) {
					touchStartX = event.getX();
					break;
				}

				setPressed(true);
				invalidate();
				dragging = true;
				handleTouch(event);

				if (getParent() != null) {
					// Stops parents from intercepting the rest of the gesture, so a scrolling
					// container cannot take over the drag.
					getParent().requestDisallowInterceptTouchEvent(true);
				}

				break;
			case MotionEvent.ACTION_CANCEL:
				if (dragging) {
					dragging = false;
					setPressed(false);
				}
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				if (dragging) {
					handleTouch(event);
				} else {
					float diff = Math.abs(event.getX() - touchStartX);
					if (diff > touchSlop) {
						setPressed(true);
						invalidate();
						dragging = true;
						handleTouch(event);

						if (getParent() != null) {
							getParent().requestDisallowInterceptTouchEvent(true);
						}
					}
				}
				break;
			// Without a drag in progress, lifting the finger counts as a tap, and the slider jumps
			// to the tapped position.
			case MotionEvent.ACTION_UP:
				if (dragging) {
					handleTouch(event);
					dragging = false;
					setPressed(false);
				} else {
					dragging = true;
					handleTouch(event);
					dragging = false;
				}
				invalidate();
				break;
			default:
		}
		return true;
	}

	public final void setMax(float value) {
		// Rounds the value to two decimals by scaling it by 100, rounding to an int and scaling
		// back.
		max = (float) AppLocaleSupport.roundToInt(value * 100) / 100f;
		updateTextMetrics();
		invalidate();
	}

	public final void setMin(float value) {
		min = (float) AppLocaleSupport.roundToInt(value * 100) / 100f;
		updateTextMetrics();
		invalidate();
	}

	public final void setMinProgressAllow(float minProgressAllow) {
		this.minProgressAllow = (float) AppLocaleSupport.roundToInt(minProgressAllow * 100) / 100f;
		// Moves progress to the new floor even when the current progress is above it; the listener
		// fires if the value changes.
		setProgress(this.minProgressAllow);
		updateTextMetrics();
		invalidate();
	}

	public final void setPirmaryColor(int value) {
		primaryColor = value;
		invalidate();
	}

	public final void setProgress(float value) {
		value = (float) AppLocaleSupport.roundToInt(value * 100) / 100f;
		// Equal values after rounding neither rebuild the label nor notify the listener.
		if (progress != value) {
			progress = value;
			progressText = "$"+ new DecimalFormat("#0.00").format(progress);

			// The listener runs before the text metrics are updated and the view is redrawn.
			progressChangeListener.invoke(progress);

			updateTextMetrics();
			invalidate();
		}
	}

	public final void setProgressChangeListener(Function1 function) {
		Preconditions.checkNotNullParameter(function, "<set-?>");
		progressChangeListener = function;
	}

	public final void setSecondaryColor(int value) {
		secondaryColor = value;
		invalidate();
	}

	public final void setThickness(float value) {
		thickness = value;
		invalidate();
	}

	public final void setThumbWidth(float thumbWidth) {
		this.thumbWidth = thumbWidth;
		invalidate();
	}
}
