package com.evvemex.aasmartfuel.ui.rewards.uber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.RewardsExtendedFaqFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.SignedInSync;
import start.StartApp;

/** A partner's screen settles on its conversion rows; Enable turns automatic conversion on at the stand-in and the enabled screen's turn-off turns it off; an Uber one-off conversion reads in dollars and ends on its gift card; the FAQ sheet lists its questions. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class RewardPartnerActivityTest {

    private static Fragment current(RewardPartnerActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static RewardPartnerActivity open(Partner partner) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        RewardPartnerActivity activity = Robolectric.buildActivity(RewardPartnerActivity.class,
                new Intent(app, RewardPartnerActivity.class).putExtra("PARTNER", partner)).setup().get();
        assertTrue("main screen not settled", SignedInSync.settleUntil(() -> current(activity) instanceof RewardPartnerMainFragment
                && ((RewardPartnerMainFragment) current(activity)).binding.getRoot().isShown(), 10));
        return activity;
    }

    private static Partner named(SignedInSync signedIn, String outletName) {
        for (Partner partner : signedIn.data.getRewards().getPartners()) {
            if (outletName.equals(partner.getOutlet_name())) {
                return partner;
            }
        }
        throw new AssertionError(outletName);
    }

    @Test
    public void learnMoreOpensTheFaqSheetWithThePartnersQuestions() throws Exception {
        // a spare cardholder of its own, whose partners no other test changes
        SignedIn.spare("addCardholder", "6000000000002702", "2702", "Kit", "kit.rewards@example.com");
        RewardPartnerActivity activity = open(named(SignedInSync.signIn(RuntimeEnvironment.getApplication(), "kit.rewards@example.com", "Member-2023"), "Uber"));
        ((RewardPartnerMainFragment) current(activity)).binding.actionButton.performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue("no sheet", SignedInSync.settleUntil(() -> host.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof RewardsExtendedFaqFragment), 5));
        RewardsExtendedFaqFragment sheet = (RewardsExtendedFaqFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RewardsExtendedFaqFragment).findFirst().get();
        assertTrue("no questions", SignedInSync.settleUntil(() -> sheet.binding.faqList.getExpandableListAdapter() != null, 10));
        assertEquals(1, sheet.binding.faqList.getExpandableListAdapter().getGroupCount());
        assertTrue(SignedInSync.texts(sheet.requireDialog().getWindow().getDecorView()).contains("Uber gift cards"));
    }

    @Test
    public void mainRowsThenEnableMovesToTheEnabledScreen() throws Exception {
        // a spare cardholder of its own, so the seed's partners stay as they are
        SignedIn.spare("addCardholder", "6000000000002701", "2701", "Robin", "robin.rewards@example.com");
        Application app = RuntimeEnvironment.getApplication();
        SignedInSync signedIn = SignedInSync.signIn(app, "robin.rewards@example.com", "Member-2023");
        RewardPartnerActivity activity = open(named(signedIn, "Uber"));
        RewardPartnerMainFragment main = (RewardPartnerMainFragment) current(activity);
        assertEquals(activity.getString(R.string.lbl_auto_convert), main.binding.headerBinding.topText.getText().toString());
        assertEquals(activity.getString(R.string.lbl_one_off_convert_helper, "Uber gift cards"), main.binding.footerBinding.subText.getText().toString());

        main.binding.headerBinding.listItemLayout.performClick();
        assertTrue(SignedInSync.settleUntil(() -> current(activity) instanceof RewardPartnerAutomaticRewardFragment, 5));
        RewardPartnerAutomaticRewardFragment automatic = (RewardPartnerAutomaticRewardFragment) current(activity);
        SignedInSync.settleUntil(() -> automatic.binding.continueButton.button.hasOnClickListeners(), 5);
        automatic.binding.continueButton.button.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not enabled", SignedInSync.settleUntil(() -> current(activity) instanceof RewardPartnerAutomaticRewardEnabledFragment, 10));

        // the labelled turn-off (not the gift-card label) turns automatic conversion off at the stand-in
        RewardPartnerAutomaticRewardEnabledFragment enabled = (RewardPartnerAutomaticRewardEnabledFragment) current(activity);
        assertTrue(enabled.binding.giftCardTitle.isShown());
        assertEquals(activity.getString(R.string.turn_off_automatic_conversion), enabled.binding.giftCardTitle.getText().toString());
        enabled.binding.giftCardTitle.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("still enabled", SignedInSync.settleUntil(() -> current(activity) instanceof RewardPartnerMainFragment, 10));
        assertEquals("OneOff", named(SignedInSync.signIn(app, "robin.rewards@example.com", "Member-2023"), "Uber").getReward_type());
    }

    @Test
    public void uberOneOffConversionEndsOnTheGiftCardCode() throws Exception {
        SignedIn.spare("addCardholder", "6000000000002703", "2703", "Lee", "lee.rewards@example.com");
        SignedIn.spare("giveBalance", "6000000000002703", "12.40");
        RewardPartnerActivity activity = open(named(SignedInSync.signIn(RuntimeEnvironment.getApplication(), "lee.rewards@example.com", "Member-2023"), "Uber"));
        ((RewardPartnerMainFragment) current(activity)).binding.footerBinding.listItemLayout.performClick();
        assertTrue("no one-off screen", SignedInSync.settleUntil(() -> current(activity) instanceof RewardPartnerOneOffRewardFragment
                && ((RewardPartnerOneOffRewardFragment) current(activity)).binding.seekBar.getMax() > 0, 10));
        RewardPartnerOneOffRewardFragment oneOff = (RewardPartnerOneOffRewardFragment) current(activity);
        // the slider draws a thumb and a track of their own size
        assertTrue(oneOff.binding.seekBar.getThumbWidth() > 0 && oneOff.binding.seekBar.getThickness() > 0);
        // a dollar partner's amount reads in dollars
        oneOff.binding.seekBar.setProgress(5f);
        assertEquals("$5.00", oneOff.binding.minText.getText().toString());
        oneOff.binding.submitButton.button.performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue("no gift card", SignedInSync.settleUntil(() -> host.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof UberRewardGiftCardFragment && ((UberRewardGiftCardFragment) f).binding.codeText.getText().length() > 0), 10));
        UberRewardGiftCardFragment sheet = (UberRewardGiftCardFragment) host.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UberRewardGiftCardFragment).findFirst().get();
        assertEquals("Your $5.00 gift card code", sheet.binding.nameText.getText().toString());
    }
}
