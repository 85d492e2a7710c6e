/*
 * Span that applies one fixed typeface to the text it covers.
 */
package app.widgets;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    /**
     * Setting the typeface for both drawing and measuring keeps the laid-out width in step with
     * the drawn glyphs.
     */
    @Override
    public final void updateDrawState(TextPaint textPaint) {
        checks.Preconditions.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        checks.Preconditions.checkNotNullParameter(textPaint, "paint");
        textPaint.setTypeface(this.typeface);
    }
}
