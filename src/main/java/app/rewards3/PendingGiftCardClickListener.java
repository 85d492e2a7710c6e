/*
 * Click handler for the pending gift card fragment, built with a fragment and an int action like
 * the other listeners in this package, and holding both for its onClick.
 */
package app.rewards3;

import android.view.View;

import com.evvemex.aasmartfuel.ui.rewards.uber.UberRewardPendingGiftCardFragment;

/**
 * Both action values call fragment.dismiss(), so views bound with 0 and with 1 behave the same.
 */
public final class PendingGiftCardClickListener implements View.OnClickListener {

    /**
     * Any int is accepted, including values other than 0 and 1, with the same result.
     */
    public final int action;
    public final UberRewardPendingGiftCardFragment fragment;

    public PendingGiftCardClickListener(final UberRewardPendingGiftCardFragment fragment, int _action) {
        super();
        action = _action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (action == 0) {
            fragment.dismiss();
        } else {
            fragment.dismiss();
        }
    }
}
