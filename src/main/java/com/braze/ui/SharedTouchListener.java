package com.braze.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;

/**
 * The app's touch listeners, one class chosen by kind (the screens build it as
 * {@code new SharedTouchListener(target, kind)}). Kind 3: a touch on the automatic-rewards
 * switch of RemovePartnerAccountActivity marks the coming change as the user's, so the switch's
 * change listener asks for confirmation (changes made by the screen itself do not ask). The touch
 * is never consumed, so the switch still toggles.
 */
public final class SharedTouchListener implements View.OnTouchListener {
    public final Object target;
    public final int kind;

    public SharedTouchListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 2: {
                // The new-password field of CreateNewPasswordActivity: a tap on its end drawable
                // clears it (the end-drawable action of the app's other fields, DrawableTouchListener);
                // any other touch goes on to the field.
                EditText editText = (EditText) target;
                if (event.getX() >= editText.getWidth() - editText.getTotalPaddingRight()) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        editText.getText().clear();
                    }
                    return true;
                }
                return false;
            }
            case 3:
                ((RemovePartnerAccountActivity) target).shouldPrompt = true;
                return false;
            default:
                return false;
        }
    }
}
