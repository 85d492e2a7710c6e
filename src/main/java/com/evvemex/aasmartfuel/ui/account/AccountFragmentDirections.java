package com.evvemex.aasmartfuel.ui.account;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.evvemex.aasmartfuel.R;

/**
 * The account tab's navigation actions (global actions of the dashboard graph, res/xml/nav_graph):
 * each opens one screen of the account menu.
 */
public final class AccountFragmentDirections {
    private AccountFragmentDirections() {
    }

    public static NavDirections actionGlobalAllMessagesFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_allMessagesFragment);
    }

    public static NavDirections actionGlobalContactSupportFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_contactSupportFragment);
    }

    public static NavDirections actionGlobalSendFeedbackFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_sendFeedbackFragment);
    }

    public static NavDirections actionGlobalProfileFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_profileFragment);
    }

    public static NavDirections actionGlobalSettingsFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_settingsFragment);
    }

    public static NavDirections actionGlobalHowItWorksFragment() {
        return new ActionOnlyNavDirections(R.id.action_global_howItWorksFragment);
    }

    public static NavDirections actionGlobalTransactionHistory() {
        return new ActionOnlyNavDirections(R.id.action_global_transactionHistory);
    }

    public static NavDirections actionGlobalCountDownScreen() {
        return new ActionOnlyNavDirections(R.id.action_global_countDownScreen);
    }

    public static NavDirections actionGlobalRewardPartners() {
        return new ActionOnlyNavDirections(R.id.action_global_rewardPartners);
    }
}
