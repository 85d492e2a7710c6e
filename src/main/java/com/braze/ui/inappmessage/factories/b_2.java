package com.braze.ui.inappmessage.factories;

import android.view.View;

import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

/**
 * The click listener that several screens share: the selector given with the target picks the
 * screen's action. Each screen's case casts the target to that screen.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int selector;

    public b_2(Object target, int selector) {
        this.target = target;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 22: {
                // Verify account: sends the typed one-time code (or the reset code on the RESET path).
                ((VerifyAccountActivity) this.target).submitCode();
                return;
            }
            default:
                return;
        }
    }
}
