/*
 * Shows a float value as three text digits: the whole part, the tenths digit and the hundredths
 * digit. setCpl stores the value and rewrites each digit's text and colour, using dim white for
 * zero or non-positive parts and opaque white otherwise. The constructor inflates the digit layout
 * and reads an initial value from the styled attributes. It never calls setCpl, so the digits keep
 * their layout text until setCpl is called.
 */
package com.evvemex.aasmartfuel.ui.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import support.AppLocaleSupport;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ThemeAttributeIds;

public final class CplMeter extends FrameLayout {

    /**
     * Holds the last value given to setCpl, or the attribute value read in the constructor.
     */
    public float cpl;
    public final TextView digit1;
    public final TextView digit2;
    public final TextView digit3;

    public final float getCpl() {
        return this.cpl;
    }

    public final void setCpl(float cpl) {
        TextView digitView;
        int color;
        this.cpl = cpl;
        int positive = 1;
        // An exact zero shows 0 in every digit, dimmed.
        if (cpl == 0.0f) {
            int dim = getResources().getColor(R.color.white_10);
            this.digit1.setTextColor(dim);
            this.digit1.setText("0");
            this.digit2.setTextColor(dim);
            this.digit2.setText("0");
            this.digit3.setTextColor(dim);
            this.digit3.setText("0");
            return;
        }
        // The cast truncates toward zero, so 12.34 shows "12" in the first digit view and -0.5
        // shows "0".
        int whole = (int) cpl;
        this.digit1.setText(String.valueOf(whole));
        TextView wholeView = this.digit1;
        if (whole <= 0) {
            positive = 0;
        }
        // The whole digit is coloured by whole > 0, but the other two are coloured by cpl > 0. For
        // 0.5, the first digit shows a dimmed "0" and the tenths digit shows a white "5".
        if (positive != 0) {
            // -1 is the colour int for opaque white.
            wholeView.setTextColor(-1);
        } else {
            wholeView.setTextColor(getResources().getColor(R.color.white_10));
        }
        // Floor modulo: negative values still give a digit in 0..9.
        int tenths = (int) (cpl * 10) % 10;
        this.digit2.setText(String.valueOf(tenths < 0 ? tenths + 10 : tenths));
        if (this.cpl > 0.0f) {
            digitView = this.digit2;
            color = -1;
        } else {
            digitView = this.digit2;
            color = getResources().getColor(R.color.white_10);
        }
        digitView.setTextColor(color);
        // Unlike the tenths, the hundredths go through roundToInt before the modulo.
        int hundredths = AppLocaleSupport.roundToInt(cpl * 100) % 10;
        this.digit3.setText(String.valueOf(hundredths < 0 ? hundredths + 10 : hundredths));
        if (this.cpl > 0.0f) {
            this.digit3.setTextColor(-1);
        } else {
            this.digit3.setTextColor(getResources().getColor(R.color.white_10));
        }
    }

    public CplMeter(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater.from(getContext()).inflate(R.layout.rewards_cpl_balance, this, true);
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, ThemeAttributeIds.attrIdsPrimary, 0, 0);
        // Index 0 of the attribute set is read, and the default is the field's current value, 0 at
        // this point.
        this.cpl = obtainStyledAttributes.getFloat(0, getCpl());
        // TypedArray must be recycled once the value has been read.
        obtainStyledAttributes.recycle();
        View findViewById = findViewById(R.id.digit1);
        this.digit1 = (TextView) findViewById;
        View findViewById2 = findViewById(R.id.digit2);
        this.digit2 = (TextView) findViewById2;
        View findViewById3 = findViewById(R.id.digit3);
        this.digit3 = (TextView) findViewById3;
    }
}
