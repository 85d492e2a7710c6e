/*
 * Listens to a seek bar on the one-off transaction screen that splits the discount into a chosen
 * amount and a remainder. On each progress change it stores the chosen dollar amount in a shared
 * DoubleRef and moves the bubble over the thumb. It then updates three labels: the chosen amount,
 * the remaining discount and the amount converted at the partner's rate.
 */
package app.rewards;

import android.widget.SeekBar;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import java.text.DecimalFormat;

import ui.passcode.ImageBindingAdapters;

import app.util.StringBuilderUtils;

public final class RewardSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * A holder shared by reference, so writing element here makes the amount visible to any code
     * holding the same reference.
     */
    public final kotlin.jvm.internal.Ref.DoubleRef model;
    public final OneOffTransactionActivity activity;

    public RewardSeekBarListener(kotlin.jvm.internal.Ref.DoubleRef model,OneOffTransactionActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Gives the thumb's pixel offset along the track in integer maths, multiplying before
        // dividing, and max must be nonzero. With width 600, thumb offset 20, progress 250 and max
        // 500, this gives 560 × 250 / 500 = 280.
        int sb_width = (seekBar.getWidth() -
                2 * seekBar.getThumbOffset()) * progress /
                seekBar.getMax();
        // Progress counts cents, so 250 becomes 2.5.
        model.element = (double) progress / 100;

        activity.getBinding().tipText.setText(StringBuilderUtils.concat("$", new DecimalFormat("#,##0.00").format(model.element)));
        // Centres the bubble over the thumb, shifted left by 27dp
        activity.getBinding().bubbleLayout.setX(((float) (seekBar.getX() + sb_width + seekBar.getThumbOffset() / 2)) -
                ((float) activity.getResources().getDisplayMetrics().densityDpi / 160 * 27.0F));
        // Shows the remainder of discountAmount without a minus sign. A discount of 5.00 with a
        // chosen amount of 7.50 shows $2.50.
        activity.getBinding().rewardTypeText.setText("$".concat(new DecimalFormat("#,##0.00").format(activity.discountAmount - model.element).replace("-", "")));

        double credit;
        if (kotlin.jvm.internal.Intrinsics.areEqual(((Partner) activity.getViewModel().partnerData.getValue()).getTitle(), "Qantas")) {
            credit = model.element * ((Partner) activity.getViewModel().partnerData.getValue()).getConversionRate();
        } else {
            credit = model.element * ((Partner) activity.getViewModel().partnerData.getValue()).getConversionRate();
        }
        // The partner whose title matches the compared string shows a whole number with no dollar
        // sign, so 2.5 at rate 100 shows 250. Other partners show dollars, so 2.5 at rate 0.8
        // shows $2.00.
        if (kotlin.jvm.internal.Intrinsics.areEqual(((Partner) activity.getViewModel().partnerData.getValue()).getTitle(), "Qantas")) {
            activity.getBinding().connectLabel.setText(new DecimalFormat("#,##0").format(credit).replace("-", ""));
        } else {
            activity.getBinding().connectLabel.setText("$".concat(new DecimalFormat("#,##0.00").format(credit).replace("-", "")));

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
