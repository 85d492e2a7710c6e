/*
 * Observes two kinds of values for the main reward screen, picked by an int fixed at construction.
 * Value 0 shows its number on the cpl meter, and any other value shows a one-time error message in
 * the error banner. Both write through the fragment's binding, which must be set before a value
 * arrives.
 */
package app.rewards3;

import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerMainFragment;

import app.databinding.DashboardBindingBase;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;
import app.widgets.OneShotValue;

public final class MainRewardStateObserver extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int $switch_field;
    public final RewardPartnerMainFragment fragment;

    public MainRewardStateObserver(RewardPartnerMainFragment rewardPartnerMainFragment, int i) {
        super(1);
        this.$switch_field = i;
        this.fragment = rewardPartnerMainFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.$switch_field;
        RewardPartnerMainFragment rewardPartnerMainFragment = this.fragment;
        switch (i) {
            case 0: {
                Double cpl = (Double) obj;
                DashboardBindingBase binding = rewardPartnerMainFragment.binding;
                if (binding == null) {
                    Preconditions.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The Double is narrowed to float for setCpl; a null value would fail on unboxing.
                float value = (float) cpl.doubleValue();
                binding.cplMeter.setCpl(value);
                return unit;
            }
            default: {
                // When take() gives null, no banner is shown. Otherwise the message is set before
                // show(), so the banner appears with the new text.
                String message = (String) ((OneShotValue) obj).take();
                if (message != null) {
                    DashboardBindingBase binding = rewardPartnerMainFragment.binding;
                    if (binding == null) {
                        Preconditions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding.errorBanner.setErrorMessage(message);
                    DashboardBindingBase binding2 = rewardPartnerMainFragment.binding;
                    if (binding2 == null) {
                        Preconditions.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    binding2.errorBanner.show();
                }
                return unit;
            }
        }
    }
}
