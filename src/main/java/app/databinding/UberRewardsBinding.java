/*
 * Base binding for a rewards screen built around a CplSeekBar. It stores twelve views as final
 * fields: the seek bar with min, max and value labels, an error banner, an icon, action and submit
 * buttons, and several other text views. It observes no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.evvemex.aasmartfuel.ui.component.ErrorBanner;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.rewards.uber.CplSeekBar;

public abstract class UberRewardsBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final Button actionButton;
    public final TextView amountText;
    public final TextView descriptionText;
    public final ErrorBanner errorBanner;
    public final AppCompatImageView iconImage;
    public final TextView infoText;
    public final TextView maxText;
    public final TextView minText;
    public final CplSeekBar seekBar;
    public final ProgressButton submitButton;
    public final TextView titleText;
    public final TextView valueText;

    /**
     * Arguments follow constructor order, not field declaration order. Many share the TextView
     * type, so a swapped pair compiles and binds the wrong label.
     */
    public UberRewardsBinding(Object busListener, View view, Button actionButton, TextView titleText, CplSeekBar seekBar, ErrorBanner errorBanner, TextView amountText, TextView descriptionText, AppCompatImageView iconImage, TextView infoText, ProgressButton submitButton, TextView minText, TextView maxText, TextView valueText) {
        // Zero local fields: nothing is observed, so these views change only when code sets them.
        super(busListener, view, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.seekBar = seekBar;
        this.errorBanner = errorBanner;
        this.amountText = amountText;
        this.descriptionText = descriptionText;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.submitButton = submitButton;
        this.minText = minText;
        this.maxText = maxText;
        this.valueText = valueText;
    }
}
