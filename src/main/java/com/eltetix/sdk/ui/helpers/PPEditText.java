package com.eltetix.sdk.ui.helpers;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import com.eltetix.sdk.ui.listeners.KeyboardListener;

/**
 * Edit text that notifies a shared KeyboardListener on enter and back key presses
 */
public class PPEditText extends AppCompatEditText {

    /**
     * Static, so one listener is shared by every PPEditText. Setting it on any instance replaces
     * it for all of them.
     */
    private static KeyboardListener mListener;
    /**
     *
     * @param context Application context
     */
    public PPEditText(Context context) {
        this(context, null);
    }
    /**
     *
     * @param context Application context
     * @param attrs (optional) attribute set
     */
    public PPEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     *
     * @param keyCode returns the code of the keypress
     * @param event represents the keypress event
     * @return the result of the default key handling
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Enter and back both notify the listener, then fall through to the normal key handling.
        if ((keyCode == KeyEvent.KEYCODE_ENTER || keyCode == KeyEvent.KEYCODE_BACK) && mListener != null) {
            mListener.onKeyPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     *
     * @param keyCode returns the code of the keypress
     * @param event represents the keypress event
     * @return the result of the default pre-IME key handling
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Back is reported here, before the input method handles it. The key then goes on to
        // the default pre-IME handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mListener != null) {
            mListener.onKeyPressed();
        }
        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Sets the KeyboardListener
     * @param listener instance of the KeyboardListener
     */
    public void setListener(KeyboardListener listener) {
        mListener = listener;
    }

    /**
     * Removes the KeyboardListener
     */
    public void removeListener() {
        // After this, key presses notify nobody until setListener is called again, on any
        // instance.
        if (mListener != null) {
            mListener = null;
        }
    }
}
