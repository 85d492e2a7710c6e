package reward;

import android.view.View;

import com.evvemex.aasmartfuel.ui.countdown_reward.SelectRewardActivity;

/**
 * The two choices of SelectRewardActivity: 0 keeps the discounts as fuel discounts (Northwind
 * Discounts), any other value converts them to OneCard rewards (Onecard rewards).
 */
public final class SelectRewardClickListener implements View.OnClickListener {
    public final SelectRewardActivity activity;
    public final int choice;

    public SelectRewardClickListener(SelectRewardActivity activity, int choice) {
        this.activity = activity;
        this.choice = choice;
    }

    @Override
    public final void onClick(View view) {
        this.activity.getViewModel().selectCurrency(this.choice == 0 ? "Northwind Discounts" : "Onecard rewards");
    }
}
