/*
 * Callback given to ImageBindingAdapters.authenticateUser by SelectRewardTypeClickListener, which
 * opens ProfileActivity from the stored SelectRewardTypeActivity when onSuccess runs.
 */
package app.partner;

import android.content.Intent;

import com.evvemex.aasmartfuel.ui.profile.ProfileActivity;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;

import app.listeners.ContactUsListener;

import checks.Preconditions;

public final class ProfileNavigationCallback implements ContactUsListener {
    public final SelectRewardTypeActivity activity;

    public ProfileNavigationCallback(SelectRewardTypeActivity selectRewardTypeActivity) {
        this.activity = selectRewardTypeActivity;
    }

    @Override
    public final void onSuccess() {
        int defaultTab = SelectRewardTypeActivity.defaultTab;
        SelectRewardTypeActivity selectRewardTypeActivity = this.activity;
        Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
        // The intent carries no extras or flags, unlike the dashboard navigation in
        // ConfirmDialogClickListener.
        selectRewardTypeActivity.startActivity(new Intent(selectRewardTypeActivity, ProfileActivity.class));
    }
}
