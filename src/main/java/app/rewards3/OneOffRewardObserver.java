/*
 * Reacts to view-model values for the one-off conversion screen, with the constructor's kind
 * deciding how each value is read. Kind 2 takes a Double available amount and kind 3 a Boolean
 * busy flag, and both set up the slider, labels and submit button. Every other kind takes a
 * OneShotValue and pulls its content through handleEvent, then either navigates or shows an error
 * banner. All changes go straight through the fragment's binding and view model.
 */
package app.rewards3;

import android.os.Bundle;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponseKt;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.CplSeekBar;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerOneOffRewardFragment;

import app.rewards3.PartnerBindingCallback;
import app.widgets.OneShotValue;

import java.text.DecimalFormat;

public final class OneOffRewardObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch in both invoke and handleEvent. Kinds 0, 1 and 4 have their own event
     * branch, and any other value that reaches handleEvent uses the pending gift card route.
     */
    public final int kind;
    public final RewardPartnerOneOffRewardFragment fragment;

    public OneOffRewardObserver(RewardPartnerOneOffRewardFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        RewardPartnerOneOffRewardFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                handleEvent((OneShotValue) obj);
                return unit;
            case 1:
                handleEvent((OneShotValue) obj);
                return unit;
            case 2: {
                Double d = (Double) obj;
                // The slider is disabled when the available amount is zero or below the minimum
                if ((((float) d.doubleValue()) < fragment.minAmount) || ((((float) d.doubleValue()) == 0.0f ? 1 : 0) != 0)) {
                    // In the disabled state the slider is reset to zero and locked, the submit
                    // button is turned off, and the min and max labels are greyed.
                    fragment.binding.seekBar.setEnabled(false);
                    fragment.binding.seekBar.setProgress(0.0f);
                    Partner partner = (Partner) fragment.getViewModel().partner.getValue();
                    // The amount text is shown in this state only when isUber holds. For other
                    // partners its visibility is left untouched.
                    if (partner != null && DataResponseKt.isUber(partner)) {
                        fragment.binding.amountText.setVisibility(0);
                    }
                    fragment.binding.submitButton.setButtonEnabled(false);
                    int minTextColor = fragment.getResources().getColor(R.color.grey3);
                    fragment.binding.minText.setTextColor(minTextColor);
                    int maxTextColor = fragment.getResources().getColor(R.color.grey3);
                    fragment.binding.maxText.setTextColor(maxTextColor);
                    Partner currentPartner = (Partner) fragment.getViewModel().partner.getValue();
                    // When isQantas holds, the minimum shows as a bare "0". Other partners get a
                    // dollar amount.
                    if (currentPartner != null && DataResponseKt.isQantas(currentPartner)) {
                        fragment.binding.minText.setText("0");
                    } else {
                        fragment.binding.minText.setText("$0.00");
                    }
                    // The title still shows the available amount with grouping, so 1234.5 becomes
                    // "$1,234.50".
                    fragment.binding.titleText.setText("$" + new DecimalFormat(",##0.00").format(d.doubleValue()));
                    // Only a zero or negative amount greys the title and info text. A positive
                    // amount below the minimum keeps their colours.
                    if (((float) d.doubleValue()) <= 0.0f) {
                        int titleColor = fragment.getResources().getColor(R.color.grey3);
                        fragment.binding.titleText.setTextColor(titleColor);
                        int infoColor = fragment.getResources().getColor(R.color.grey3);
                        fragment.binding.infoText.setTextColor(infoColor);
                    }
                } else {
                    CplSeekBar seekBar = fragment.binding.seekBar;
                    // In the enabled state the progress listener is given the same amount d, the
                    // slider spans 0 to d, and it starts at the minimum.
                    seekBar.setProgressChangeListener(new PartnerBindingCallback(5, fragment, d));
                    seekBar.setEnabled(true);
                    seekBar.setMax((float) d.doubleValue());
                    seekBar.setMin(0.0f);
                    seekBar.setProgress(fragment.minAmount);
                    fragment.binding.submitButton.setButtonEnabled(true);
                    fragment.binding.amountText.setVisibility(8);
                    // Labels are refreshed for the starting minimum right away, so the screen
                    // matches the slider before the user drags it.
                    RewardPartnerOneOffRewardFragment.updateAmount(fragment, fragment.minAmount, d);
                }
                return unit;
            }
            case 3: {
                Boolean it = (Boolean) obj;
                if (it.booleanValue()) {
                    // True means a request is running and the button shows its progress. False
                    // hides it and then rechecks the limit below.
                    fragment.binding.submitButton.showProgress();
                } else {
                    fragment.binding.submitButton.hideProgress();
                    // This branch only gets the Boolean, so the current amount is read back from
                    // the view model. A null amount leaves the button as it was.
                    Double maxAmount = (Double) fragment.getViewModel().discount.getValue();
                    // Keep the button disabled while the available amount is zero or below the minimum
                    if (maxAmount != null && ((((float) maxAmount.doubleValue()) < fragment.minAmount) || (((float) maxAmount.doubleValue()) == 0.0f))) {
                        fragment.binding.submitButton.setButtonEnabled(false);
                    }
                }
                return unit;
            }
            case 4:
                handleEvent((OneShotValue) obj);
                return unit;
            default:
                handleEvent((OneShotValue) obj);
                return unit;
        }
    }

    public final void handleEvent(OneShotValue oneShotValue) {
        int kind = this.kind;
        RewardPartnerOneOffRewardFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // A request code leads to the gift card screen, carrying the fragment's amount
                // along with it.
                // The view model starts this stream with its hint flag; only a code leads on.
                Object pending = oneShotValue.take();
                String requestCode = pending instanceof String ? (String) pending : null;
                if (requestCode != null) {
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    String amount = fragment.amount;
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("code", requestCode);
                    navController.navigate(R.id.action_uberOneOffRewardFragment_to_uberRewardGiftCardFragment, bundle, null);
                    return;
                }
                return;
            }
            case 1: {
                // take() supplies the spent amount. Only a non-null value leads to the success
                // screen, which also receives the fragment's amount.
                String spent = (String) oneShotValue.take();
                if (spent != null) {
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    String amount = fragment.amount;
                    Bundle bundle = new Bundle();
                    bundle.putString("amount", amount);
                    bundle.putString("spent", spent);
                    navController.navigate(R.id.action_uberOneOffRewardFragment_to_rewardOneOffSuccessFragment, bundle, null);
                    return;
                }
                return;
            }
            case 4: {
                // An error message goes to the banner on this screen instead of navigating. A null
                // value shows nothing.
                String errorMessage = (String) oneShotValue.take();
                if (errorMessage != null) {
                    fragment.binding.errorBanner.setErrorMessage(errorMessage);
                    fragment.binding.errorBanner.show();
                    return;
                }
                return;
            }
            default: {
                // Any other kind treats the value as an error text and opens the pending gift card
                // screen with it.
                String error = (String) oneShotValue.take();
                if (error != null) {
                    androidx.navigation.NavController navController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment);
                    Bundle bundle = new Bundle();
                    bundle.putString("error", error);
                    navController.navigate(R.id.action_uberOneOffRewardFragment_to_uberRewardPendingGiftCardFragment, bundle, null);
                    return;
                }
                return;
            }
        }
    }
}
