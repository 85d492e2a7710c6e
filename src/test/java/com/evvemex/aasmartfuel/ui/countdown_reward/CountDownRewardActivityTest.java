package com.evvemex.aasmartfuel.ui.countdown_reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.View;

import com.evvemex.aasmartfuel.AASmartfuelApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedInSync;
import start.StartApp;

/** The weekly spend countdown, from the "data" the app stored after its sync with the backend stand-in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CountDownRewardActivityTest {

    private static CountDownRewardActivity launch(String data) {
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("data", data).commit();
        return Robolectric.buildActivity(CountDownRewardActivity.class).setup().get();
    }

    @Test
    public void theSyncedSpendIsShownAgainstTheLowerThresholdAndChangeOpensTheRewardChoice() {
        SignedInSync signedIn = SignedInSync.seed(RuntimeEnvironment.getApplication());
        CountDownRewardActivity activity = Robolectric.buildActivity(CountDownRewardActivity.class).setup().get();
        int spend = signedIn.data.getPelSpend();
        int lower = signedIn.data.getThresholdLower();
        assertEquals(String.format("$%,.2f", spend / 100.0), activity.getBinding().priceTxt.getText().toString());
        if (spend < lower) {
            assertEquals(String.format("You have spent $%,.2f this week, spend $%,.2f before midnight Sunday to earn $%s / litre",
                    spend / 100.0, (lower - spend) / 100.0, signedIn.data.getCplLower() / 100.0), activity.getBinding().youSpendTxt.getText().toString());
            assertEquals(View.VISIBLE, activity.getBinding().pelResponseLayout.getVisibility());
        }

        activity.getBinding().changePartnerRewardBtn.performClick();
        assertEquals(SelectRewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reachingEachThresholdChangesTheTargetTheEarnedRateAndTheBar() {
        String bands = "\"threshold_lower\":4000,\"threshold_upper\":8000,\"cpl_lower\":4,\"cpl_upper\":8,\"currency\":\"Northwind Discounts\",\"pel_response\":\"Y\"";
        CountDownRewardActivity below = launch("{\"pel_spend\":1000," + bands + "}");
        assertEquals("You have spent $10.00 this week, spend $30.00 before midnight Sunday to earn $0.04 / litre",
                below.getBinding().youSpendTxt.getText().toString());
        assertEquals(25, below.getBinding().progressBar.getProgress());

        CountDownRewardActivity atLower = launch("{\"pel_spend\":4000," + bands + "}");
        assertEquals("You have spent $40.00 this week, spend $40.00 before midnight Sunday to earn $0.08 / litre",
                atLower.getBinding().youSpendTxt.getText().toString());
        assertEquals("You've earned $0.04 / litre!", atLower.getBinding().spendTxt.getText().toString());
        assertEquals(View.VISIBLE, atLower.getBinding().mainLayout.getVisibility());
        assertEquals(50, atLower.getBinding().progressBar.getProgress());

        CountDownRewardActivity atUpper = launch("{\"pel_spend\":8000," + bands + "}");
        assertEquals("You've reached maximum savings!\nThis will reset midnight Sunday", atUpper.getBinding().youSpendTxt.getText().toString());
        assertEquals("You've earned $0.08 / litre!", atUpper.getBinding().spendTxt.getText().toString());
        assertEquals(100, atUpper.getBinding().progressBar.getProgress());
    }

    @Test
    public void theOneCardCurrencyShowsItsOwnLayoutUnlessThereIsNoSpendResponse() {
        CountDownRewardActivity oneCard = launch("{\"pel_spend\":0,\"threshold_lower\":4000,\"threshold_upper\":8000,\"cpl_lower\":4,\"cpl_upper\":8,\"currency\":\"Onecard rewards\",\"pel_response\":\"Y\"}");
        assertEquals(View.VISIBLE, oneCard.getBinding().loyaltyCardLayout.getVisibility());
        assertEquals(View.GONE, oneCard.getBinding().mainLayout.getVisibility());

        CountDownRewardActivity none = launch("{\"pel_spend\":0,\"threshold_lower\":4000,\"threshold_upper\":8000,\"cpl_lower\":4,\"cpl_upper\":8,\"currency\":\"Onecard rewards\",\"pel_response\":\"N\"}");
        assertEquals(View.VISIBLE, none.getBinding().pelResponseLayout.getVisibility());
        assertEquals(View.GONE, none.getBinding().loyaltyCardLayout.getVisibility());
    }
}
