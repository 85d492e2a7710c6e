package com.eltetix.sdk.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Implementation of a button which dynamically adjusts to the enabled state
 */
@SuppressWarnings("unused")
public class ButtonWidget extends AppCompatButton {

    /**
     *
     * @param context Application context
     */
    public ButtonWidget(Context context) {
        // Passing null attrs gives the default styling with no XML attributes.
        this(context, null);
    }
    /**
     *
     * @param context Application context
     * @param attrs (optional) attribute set
     */
    public ButtonWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *
     * @param context Application context
     * @param attrs (optional) attribute set
     * @param defStyleAttr style resource
     */
    public ButtonWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the activation alpha
     * @param enabled boolean to set enabled state
     */
    @Override
    public void setEnabled(boolean enabled) {
        // Disabled buttons are drawn at half opacity and enabled ones fully opaque. The alpha is
        // set before the enabled state, so each call restores the matching look.
        setAlpha(enabled ? 1.0f : 0.5f);
        super.setEnabled(enabled);
    }


}
