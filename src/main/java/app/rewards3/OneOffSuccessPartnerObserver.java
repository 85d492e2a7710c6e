package app.rewards3;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardOneOffSuccessFragment;

/**
 * Names, under the converted amount of the one-off success sheet, what the amount was converted
 * to: the partner's currency. A partner that has not loaded leaves the text as it is.
 */
public final class OneOffSuccessPartnerObserver implements Observer<Object> {
    public final RewardOneOffSuccessFragment fragment;

    public OneOffSuccessPartnerObserver(RewardOneOffSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object value) {
        Partner partner = (Partner) value;
        if (partner == null || fragment.binding == null) {
            return;
        }
        String currency = partner.getCurrencyInfo();
        fragment.binding.rewardText.setText(currency != null ? currency : "");
    }
}
