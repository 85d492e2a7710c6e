/*
 * Abstract binding for the notification settings screen. It keeps the continue button, four
 * switches, two link text views and the toolbar as final fields, each set once in the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

public abstract class NotificationSettingsBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final AppCompatButton continueBtn;

    @NonNull
    public final SwitchCompat privacyPolicySwitch;

    @NonNull
    public final SwitchCompat smsSwitch;

    @NonNull
    public final SwitchCompat emailSwitch;

    @NonNull
    public final SwitchCompat termAndConditionsSwitch;

    @NonNull
    public final AppCompatTextView textViewPrivacyPolicy;

    @NonNull
    public final AppCompatTextView textViewTermsConditions;

    @NonNull
    public final Toolbar toolBar;

    /**
     * Parameters come in a different order than the field declarations. The first switch is email,
     * then privacy policy, SMS and terms. Of the two text views, privacy policy comes before
     * terms. Subclasses must pass their views in exactly this order.
     */
    public NotificationSettingsBinding2(Object bindingComponent, View view, AppCompatButton appCompatButton, SwitchCompat switchCompat, SwitchCompat switchCompat2, SwitchCompat switchCompat3, SwitchCompat switchCompat4, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, Toolbar toolbar) {
        super(bindingComponent, view, 0);
        this.continueBtn = appCompatButton;
        this.emailSwitch = switchCompat;
        this.privacyPolicySwitch = switchCompat2;
        this.smsSwitch = switchCompat3;
        this.termAndConditionsSwitch = switchCompat4;
        this.textViewPrivacyPolicy = appCompatTextView;
        this.textViewTermsConditions = appCompatTextView2;
        this.toolBar = toolbar;
    }
}
