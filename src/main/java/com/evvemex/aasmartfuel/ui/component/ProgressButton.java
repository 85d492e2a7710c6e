/*
 * Combines a Button and a ProgressBar inflated from one layout into a button that can show a busy
 * state. showProgress clears the label, shows the spinner and disables the button. hideProgress
 * restores the label from the text field, hides the spinner and re-enables the button. setText
 * updates both the field and the button, so a later hideProgress keeps the new label.
 */
package com.evvemex.aasmartfuel.ui.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.evvemex.aasmartfuel.R;

public final class ProgressButton extends RelativeLayout {

    public Button button;
    /**
     * Remembered label used by hideProgress. Text set directly on the inner button is replaced by
     * this value on the next hideProgress.
     */
    public String text = "";
    public ProgressBar spinner;

    public final void showProgress() {
        Button button = this.button;
        button.setText(null);
        ProgressBar progressBar = this.spinner;
        // 0 is View.VISIBLE.
        progressBar.setVisibility(0);
        setButtonEnabled(false);
    }

    public final void hideProgress() {
        Button button = this.button;
        button.setText(this.text);
        ProgressBar progressBar = this.spinner;
        // 8 is View.GONE, so the spinner takes no space. The button is enabled even if it was
        // disabled before showProgress.
        progressBar.setVisibility(8);
        setButtonEnabled(true);
    }

    public final boolean getButtonEnabled() {
        Button button = this.button;
        return button.isEnabled();
    }

    public final void setButtonEnabled(boolean isEnabled) {
        Button button = this.button;
        button.setEnabled(isEnabled);
    }

    public final void setButtonOnClickListener(View.OnClickListener onClickListener) {
        Button button = this.button;
        button.setOnClickListener(onClickListener);
    }

    public final void setText(String str) {
        this.text = str;
        Button button = this.button;
        button.setText(str);
    }

    public ProgressButton(final Context context, final AttributeSet attributeSet) {
        super(context, attributeSet);
        LayoutInflater from = LayoutInflater.from(context);
        View inflate = from.inflate(R.layout.progress_button, this, true);
        View findViewById = inflate.findViewById(R.id.button);
        this.button = (Button) findViewById;
        View findViewById2 = inflate.findViewById(R.id.spinner);
        this.spinner = (ProgressBar) findViewById2;
        // Without attributes, the label stays empty and the button keeps its layout state.
        if (attributeSet != null) {
            Button button = this.button;
            // android:text is read as a resource id, falling back to the continue_ string.
            // android:enabled defaults to true.
            String string = getResources().getString(attributeSet.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "text", R.string.continue_));
            this.text = string;
            button.setText(string);
            this.button.setEnabled(attributeSet.getAttributeBooleanValue("http://schemas.android.com/apk/res/android", "enabled", true));
        }
    }
}
