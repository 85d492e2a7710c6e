/*
 * Base binding for the reward dialog: it stores a submit button, a scroll view and six text views
 * that the concrete binding maps from the layout, and it observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ProgressButton;

public abstract class RewardDialogBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final TextView helperText;
    public final TextView nameText;
    public final TextView rewardAmountText;
    public final TextView rewardText;
    public final ScrollView scrollView;
    public final ProgressButton submitButton;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Several arguments share the TextView type, so a swapped pair compiles but binds the wrong
     * label. The order must match the concrete binding's call.
     */
    public RewardDialogBinding(Object busListener, View view, ProgressButton submitButton, TextView titleText, TextView subtitleText, TextView helperText, ScrollView scrollView, TextView nameText, TextView rewardText, TextView rewardAmountText) {
        super(busListener, view, 0);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.helperText = helperText;
        this.scrollView = scrollView;
        this.nameText = nameText;
        this.rewardText = rewardText;
        this.rewardAmountText = rewardAmountText;
    }
}
