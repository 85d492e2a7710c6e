package app.partner;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;

import com.braze.ui.inappmessage.views.SharedClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;

import java.util.Objects;

import json.JsonParser;
import ui.passcode.ImageBindingAdapters;

/**
 * Observers of SelectRewardTypeActivity. Kind 0 shows {@code message} and kind 1
 * {@code errorMessage}; kind 2 takes the partner that holds the automatic reward (or null) and
 * offers to disable it when it is the partner on show; kind 3 takes the reply of the enable or
 * disable call; kind 4 shows or hides the progress bar.
 */
public final class SelectRewardTypeObserver implements Observer {
    public final SelectRewardTypeActivity activity;
    public final int kind;

    public SelectRewardTypeObserver(SelectRewardTypeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
            case 1:
                if (obj != null) {
                    ImageBindingAdapters.showSnackbar(activity, (String) obj);
                }
                return;
            case 2: {
                Partner alwaysOn = (Partner) obj;
                activity.initialPartner = alwaysOn;
                Partner shown = activity.partner;
                boolean isShown = alwaysOn != null && shown != null
                        && Objects.equals(alwaysOn.getOutlet_outlet_key(), shown.getOutlet_outlet_key());
                // The partner that already converts automatically gets the disable card instead of
                // the enable card.
                activity.getBinding().alwaysOnRewardCard.setVisibility(isShown ? View.GONE : View.VISIBLE);
                activity.getBinding().disableAlwaysOnRewardCard.setVisibility(isShown ? View.VISIBLE : View.GONE);
                if (isShown) {
                    activity.getBinding().disableAlwaysOnRewardCard.setOnClickListener(new SharedClickListener(14, activity, alwaysOn));
                }
                return;
            }
            case 3:
                onReply(obj);
                return;
            default: {
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                if (progressBar != null) {
                    progressBar.setVisibility(Boolean.TRUE.equals(obj) ? View.VISIBLE : View.GONE);
                }
                return;
            }
        }
    }

    private void onReply(Object obj) {
        Partner partner = activity.getViewModel().partnerLiveData.getValue();
        String outletName = partner != null ? partner.getOutlet_name() : "";
        if (obj instanceof DisablePartnerAccountResponse) {
            DisablePartnerAccountResponse response = (DisablePartnerAccountResponse) obj;
            Integer errorCode = response.getErrorCode();
            if (errorCode == null || errorCode.intValue() != 0) {
                ImageBindingAdapters.showAlertDialog(activity, "Unable to disable Automatic Rewards",
                        String.valueOf(response.getErrorMessage()), "Close", null, false, null, null);
                return;
            }
            storePartners(response.getRewards());
            ImageBindingAdapters.showAlertDialog(activity, "Success",
                    "You have successfully disabled Automatic Reward for " + outletName + ".",
                    "Close", null, false, new ConfirmDialogClickListener(activity, 1), null);
            return;
        }
        DataResponse response = (DataResponse) obj;
        Integer errorCode = response.getErrorCode();
        if (errorCode == null || errorCode.intValue() != 0) {
            ImageBindingAdapters.showAlertDialog(activity, "Unable to enable Automatic Reward",
                    String.valueOf(response.getErrorMessage()), "Close", null, false, null, null);
            return;
        }
        AppDatabase database = AppDatabase.getInstance(activity);
        if (response.getNotifications() != null && response.getNotifications().getNotify() != null) {
            database.notifyDao().insertAll(response.getNotifications().getNotify());
        }
        storePartners(response.getRewards());
        // The lists live in the database; the rest of the reply is kept under "data".
        response.setNotifications(null);
        response.setTransactions(null);
        response.setRewards(null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putString("data", new JsonParser().toJson(response)).commit();
        ImageBindingAdapters.showAlertDialog(activity, "Success",
                "You have successfully enabled Automatic Rewards for " + outletName
                        + ". You can opt out at anytime by choosing another reward partner, or turning this off in settings.",
                "Close", null, false, new ConfirmDialogClickListener(activity, 1), null);
    }

    private void storePartners(Rewards rewards) {
        if (rewards == null || rewards.getPartners() == null) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(activity);
        database.partnerDao().clearAll();
        database.partnerDao().insertPartners(rewards.getPartners());
    }
}
