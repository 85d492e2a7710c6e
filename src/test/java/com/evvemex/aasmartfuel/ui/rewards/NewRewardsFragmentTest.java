package com.evvemex.aasmartfuel.ui.rewards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;
import com.evvemex.aasmartfuel.ui.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedInSync;
import start.StartApp;

/** The rewards tab lists the synced partners, one laid-out row each, and the cardholder's balance; a partner's row opens its screen. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class NewRewardsFragmentTest {

    @Test
    public void partnersAndBalanceAreShownAndARowOpensThePartner() throws Exception {
        SignedInSync signedIn = SignedInSync.seed(RuntimeEnvironment.getApplication());
        // hosted by a plain screen of the app (the tab's own host is behind the dashboard's date gate)
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NewRewardsFragment fragment = new NewRewardsFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.binding.partnerRewardsList;
        int partners = signedIn.data.getRewards().getPartners().size();
        assertTrue("partners not listed", SignedInSync.settleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == partners, 10));
        assertEquals(signedIn.data.getCurrentDiscount(), fragment.binding.cplMeter.getCpl(), 0.001);
        // every partner's row is laid out in the list, each as high as its content
        assertTrue("rows not laid out", SignedInSync.settleUntil(() -> list.getChildCount() == partners, 5));
        for (int i = 0; i < partners; i++) {
            assertTrue("row " + i + " has no height", list.getChildAt(i).getHeight() > 0);
        }

        list.getChildAt(0).performClick();
        Intent opened = shadowOf(host).getNextStartedActivity();
        assertEquals(RewardPartnerActivity.class.getName(), opened.getComponent().getClassName());
        Partner partner = opened.getParcelableExtra("PARTNER");
        assertEquals(signedIn.data.getRewards().getPartners().get(0).getOutlet_name(), partner.getOutlet_name());
    }
}
