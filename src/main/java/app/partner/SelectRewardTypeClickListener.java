/*
 * Click handler for the controls of SelectRewardTypeActivity, with the index fixed at construction
 * choosing the action. Indexes 0 and 1 expand or collapse an info text and turn its arrow, and 2
 * opens the join page in a Custom Tab. Indexes 3 and 4 start the one-off or automatic reward flow
 * for the partner in the view model, and 4 hands confirmation to ConfirmDialogClickListener. Index
 * 5 shows the PartnerNavigation dialog. Any other index opens the member login page or runs
 * ImageBindingAdapters.authenticateUser with ProfileNavigationCallback.
 */
package app.partner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.one_off.ConnectAccountOneOffActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;

import androidx.core.content.ContextCompat;

import app.databinding.RewardTypeBinding;

import androidx.browser.customtabs.CustomTabsIntent;

import json.JsonParser;

import navigation.PartnerNavigation;

import checks.Preconditions;

import ui.passcode.ImageBindingAdapters;

public final class SelectRewardTypeClickListener implements View.OnClickListener {
    public final int index;
    public final SelectRewardTypeActivity activity;

    public SelectRewardTypeClickListener(SelectRewardTypeActivity selectRewardTypeActivity, int i) {
        this.index = i;
        this.activity = selectRewardTypeActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        // Shared by both toggles. It becomes 0 only when the text's current visibility is not 0,
        // so a text at 0 goes to 8 and a text at 8 goes to 0.
        int visibility = 8;
        SelectRewardTypeActivity selectRewardTypeActivity = this.activity;
        switch (i) {
            case 0:
                int defaultTab0 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                RewardTypeBinding binding = selectRewardTypeActivity.getBinding();
                if (selectRewardTypeActivity.getBinding().automaticRewardInfoTxt.getVisibility() != 0) {
                    visibility = 0;
                }
                binding.automaticRewardInfoTxt.setVisibility(visibility);
                RewardTypeBinding binding2 = selectRewardTypeActivity.getBinding();
                // Adds half a turn modulo 360, so 0 becomes 180 and 180 becomes 0, keeping the
                // arrow in step with the text. A start of 90 would alternate between 270 and 90.
                binding2.alwaysOnRewardArrow.setRotation((selectRewardTypeActivity.getBinding().alwaysOnRewardArrow.getRotation() + 180.0f) % 360.0f);
                return;
            case 1:
                int defaultTab1 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                RewardTypeBinding binding3 = selectRewardTypeActivity.getBinding();
                // Same toggle as index 0, applied to the one-off text and arrow.
                if (selectRewardTypeActivity.getBinding().oneOffRewardInfoTxt.getVisibility() != 0) {
                    visibility = 0;
                }
                binding3.oneOffRewardInfoTxt.setVisibility(visibility);
                RewardTypeBinding binding4 = selectRewardTypeActivity.getBinding();
                binding4.oneOffRewardArrow.setRotation((selectRewardTypeActivity.getBinding().oneOffRewardArrow.getRotation() + 180.0f) % 360.0f);
                return;
            case 2:
                int defaultTab2 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(ContextCompat.getColor(selectRewardTypeActivity, R.color.orange));
                customTabsBuilder.build().launchUrl(selectRewardTypeActivity, Uri.parse("https://www.qantas.com/nz/en/frequent-flyer/discover-and-join/join-now.html/code/examplerewards"));
                return;
            case 3:
                int defaultTab3 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                // When an initial partner was recorded and its title differs from the current
                // partner's, the AlwaysOnEnabledFragment sheet is shown with the current partner
                // instead of starting the flow. For example, titles A and B show the sheet, while
                // A and A fall through. The current partner must be non-null in that case.
                if (selectRewardTypeActivity.initialPartner != null) {
                    Partner partner = selectRewardTypeActivity.partner;
                    String title = partner != null ? partner.getTitle() : null;
                    Partner partner2 = selectRewardTypeActivity.initialPartner;
                    if (!Preconditions.areEqual((Object) title, (Object) (partner2 != null ? partner2.getTitle() : null))) {
                        Partner partner3 = selectRewardTypeActivity.partner;
                        Preconditions.checkNotNull(partner3);
                        AlwaysOnEnabledFragment alwaysOnEnabledFragment = new AlwaysOnEnabledFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("PARTNER", partner3);
                        alwaysOnEnabledFragment.setArguments(bundle);
                        alwaysOnEnabledFragment.show(selectRewardTypeActivity.getSupportFragmentManager(), "dialog");
                        return;
                    }
                }
                // Reached when there is no initial partner or the titles match. The partner here
                // comes from the view model, not from the activity's partner field.
                Partner partner4 = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner4);
                // Only the exact string Y counts as having an account and leads straight to
                // OneOffTransactionActivity. Any other value goes to ConnectAccountOneOffActivity
                // with REWARD_TYPE set to ONE_OFF.
                if (Preconditions.areEqual((Object) partner4.getHasPartnerAccount(), (Object) "Y")) {
                    selectRewardTypeActivity.startActivity(new Intent(selectRewardTypeActivity, OneOffTransactionActivity.class).putExtra("PARTNER", (Parcelable) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue()));
                    return;
                } else {
                    selectRewardTypeActivity.startActivity(new Intent(selectRewardTypeActivity, ConnectAccountOneOffActivity.class).putExtra("PARTNER", (Parcelable) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue()).putExtra("REWARD_TYPE", "ONE_OFF"));
                    return;
                }
            case 4:
                int defaultTab4 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                // Same partner-change check as index 3, so a changed partner shows the sheet
                // before any automatic-reward step.
                if (selectRewardTypeActivity.initialPartner != null) {
                    Partner partner5 = selectRewardTypeActivity.partner;
                    String title2 = partner5 != null ? partner5.getTitle() : null;
                    Partner partner6 = selectRewardTypeActivity.initialPartner;
                    if (!Preconditions.areEqual((Object) title2, (Object) (partner6 != null ? partner6.getTitle() : null))) {
                        Partner partner7 = selectRewardTypeActivity.partner;
                        Preconditions.checkNotNull(partner7);
                        AlwaysOnEnabledFragment alwaysOnEnabledFragment2 = new AlwaysOnEnabledFragment();
                        Bundle bundle2 = new Bundle();
                        bundle2.putParcelable("PARTNER", partner7);
                        alwaysOnEnabledFragment2.setArguments(bundle2);
                        alwaysOnEnabledFragment2.show(selectRewardTypeActivity.getSupportFragmentManager(), "dialog");
                        return;
                    }
                }
                Partner partner8 = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner8);
                // With an account, a confirmation dialog is shown, and its listener,
                // ConfirmDialogClickListener with index 0, sends the update request. Without an
                // account, the connect screen starts with REWARD_TYPE set to ALWAYS_ON.
                if (Preconditions.areEqual((Object) partner8.getHasPartnerAccount(), (Object) "Y")) {
                    Partner partner9 = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                    Preconditions.checkNotNull(partner9);
                    String outlet_name = partner9.getOutlet_name();
                    Partner partner10 = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                    Preconditions.checkNotNull(partner10);
                    // The outlet name and currency info are joined straight into the message, so a
                    // null value appears as the text null.
                    ImageBindingAdapters.showAlertDialog(selectRewardTypeActivity, "You're about to enable Automatic Rewards", "Are you sure you want to enable Automatic Rewards for " + outlet_name + "? (Your Example Rewards discounts will automatically convert to " + partner10.getCurrencyInfo() + " as you earn them.)", "Yes", "Cancel", true, new ConfirmDialogClickListener(selectRewardTypeActivity, 0), null);
                    return;
                }
                selectRewardTypeActivity.startActivity(new Intent(selectRewardTypeActivity, ConnectAccountOneOffActivity.class).putExtra("PARTNER", (Parcelable) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue()).putExtra("REWARD_TYPE", "ALWAYS_ON"));
                return;
            case 5:
                int defaultTab5 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                Partner partner11 = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner11);
                // Shows the same PartnerNavigation dialog that PartnerObserver uses, under the
                // same tag.
                PartnerNavigation.newDialog(partner11).show(selectRewardTypeActivity.getSupportFragmentManager(), "dialog");
                return;
            default:
                int defaultTab6 = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                // The data entry is parsed defensively. A parse exception and a null result both
                // fall back to a new DataResponse, so the member check below always has an object
                // to read.
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(selectRewardTypeActivity);
                DataResponse dataResponse;
                try {
                    dataResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences.getString("data", (String) null));
                } catch (Exception unused) {
                    dataResponse = new DataResponse();
                }
                if (dataResponse == null) {
                    dataResponse = new DataResponse();
                }
                // Members marked Y open the login page through a plain VIEW intent rather than a
                // Custom Tab. Everyone else goes through authenticateUser, whose success callback
                // opens the profile.
                if (Preconditions.areEqual((Object) dataResponse.getAaMember(), (Object) "Y")) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse("https://www.rewards.example/site-info/log-in/?method=member"));
                    selectRewardTypeActivity.startActivity(intent2);
                    return;
                }
                ImageBindingAdapters.authenticateUser(selectRewardTypeActivity, new ProfileNavigationCallback(selectRewardTypeActivity), false);
                return;
        }
    }
}
