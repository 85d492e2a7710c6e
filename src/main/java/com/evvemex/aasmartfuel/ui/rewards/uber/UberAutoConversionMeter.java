/*
 * A custom FrameLayout that shows how much of a per-litre rate remains. It inflates its own
 * layout, then shows the gap between rate and cent as a money value, as a progress bar and as a
 * description with the cent phrase in bold. rate and cent start from XML attributes, defaulting to
 * 20 and 0, and each setter stores its value and redraws through updateDisplay. The constructor
 * never calls updateDisplay, so the views keep their layout contents until a setter runs.
 */
package com.evvemex.aasmartfuel.ui.rewards.uber;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ThemeAttributeIds;

import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.Arrays;

import androidx.core.content.res.ResourcesCompat;

import app.widgets.TypefaceSpan;

public final class UberAutoConversionMeter extends FrameLayout {
    public final TextView balanceText;
    public final TextView descriptionText;
    public final ProgressBar progressBar;
    public int rate;
    public int cent;

    public UberAutoConversionMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(this.getContext()).inflate(R.layout.uber_auto_conversion_balance, this, true);
        this.rate = 20;
        this.balanceText = (TextView) this.findViewById(R.id.balance_txt);
        this.descriptionText = (TextView) this.findViewById(R.id.description);
        this.progressBar = (ProgressBar) this.findViewById(R.id.progressBar);
        TypedArray attributes = this.getContext().obtainStyledAttributes(attrs, ThemeAttributeIds.attrIdsTertiary, 0, 0);
        // At this point getCent still returns the field default 0 and getRate returns 20, so those
        // are the fallbacks when an attribute is absent. Index 0 holds cent and index 1 holds
        // rate.
        this.cent = attributes.getInt(0, this.getCent());
        this.rate = attributes.getInt(1, this.getRate());
        attributes.recycle();
    }

    public final void updateDisplay() {
        int rate = this.rate;
        // Example: rate 20 and cent 5 give amount 15, shown as 0.15, a bar at 5 of 20, and the
        // bold phrase 15 cents per litre. With cent 25 the amount is -5, shown as -0.05, and
        // progress is capped at 20.
        int amount = rate - this.getCent();
        DecimalFormat formatter = new DecimalFormat("0.00");
        String text = formatter.format((float) amount / 100);
        this.balanceText.setText(text);
        this.progressBar.setMax(rate);
        this.progressBar.setProgress(Math.min(this.getCent(), rate));
        Resources resources = this.getResources();
        int entry = R.string.lbl_auto_convert_term;
        String desc = resources.getString(entry, Arrays.copyOf(new Object[]{amount}, 1));
        String spannableText = amount + " cents per litre";
        Spannable spannable = new SpannableString(desc);
        // Bold the "N cents per litre" part of the description.
        int index = StringsKt.indexOf((CharSequence) desc, spannableText, 0, false);
        spannable.setSpan(new TypefaceSpan(ResourcesCompat.getFont(this.getContext(), R.font.cerapro_bold)), index,
                index + spannableText.length(), 33);
        this.descriptionText.setText(spannable);
    }

    public final int getCent() {
        return this.cent;
    }

    public final int getRate() {
        return this.rate;
    }

    public final void setCent(int value) {
        this.cent = value;
        this.updateDisplay();
    }

    public final void setRate(int value) {
        this.rate = value;
        this.updateDisplay();
    }
}
