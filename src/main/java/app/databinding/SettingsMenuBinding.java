package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the settings menu. It holds ten text views used as buttons and observes
 * nothing.
 */
public abstract class SettingsMenuBinding extends ViewDataBinding {
    public final AppCompatTextView contactSupportButton;
    public final AppCompatTextView countdownButton;
    public final AppCompatTextView howItWorksButton;
    public final AppCompatTextView logoutButton;
    public final AppCompatTextView messageButton;
    public final AppCompatTextView profileButton;
    public final AppCompatTextView rewardPartnerButton;
    public final AppCompatTextView sendFeedbackButton;
    public final AppCompatTextView settingsButton;
    public final AppCompatTextView transactionHistoryButton;

    /**
     * Parameters are in alphabetical order of field name, not slot order. The subclass passes slot
     * 10 first (contactSupportButton) and slot 2 last (transactionHistoryButton).
     */
    public SettingsMenuBinding(Object busListener, View view, AppCompatTextView contactSupportButton, AppCompatTextView countdownButton, AppCompatTextView howItWorksButton, AppCompatTextView logoutButton, AppCompatTextView messageButton, AppCompatTextView profileButton, AppCompatTextView rewardPartnerButton, AppCompatTextView sendFeedbackButton, AppCompatTextView settingsButton, AppCompatTextView transactionHistoryButton) {
        super(busListener, view, 0);
        this.contactSupportButton = contactSupportButton;
        this.countdownButton = countdownButton;
        this.howItWorksButton = howItWorksButton;
        this.logoutButton = logoutButton;
        this.messageButton = messageButton;
        this.profileButton = profileButton;
        this.rewardPartnerButton = rewardPartnerButton;
        this.sendFeedbackButton = sendFeedbackButton;
        this.settingsButton = settingsButton;
        this.transactionHistoryButton = transactionHistoryButton;
    }
}
