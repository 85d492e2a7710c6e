package app.rewards3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.rewards2.RewardsViewModel;
import app.ui.common.ViewModelFactories;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.Partner;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.SignedInSync;
import start.StartApp;

/**
 * The rewards tab and a partner's screens below their views (whose data-binding layouts cannot be inflated in this build): the models the
 * shared factory builds for the rewards tab and a partner's screens, and automatic conversion turned on at the
 * backend stand-in.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class RewardConnectViewModelTest {

    private static MutableCreationExtras extras(Partner partner) {
        MutableCreationExtras extras = new MutableCreationExtras();
        extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (Application) RuntimeEnvironment.getApplication());
        Bundle args = new Bundle();
        if (partner != null) {
            args.putParcelable("PARTNER", partner);
        }
        extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, args);
        return extras;
    }

    @Test
    public void theChosenPartnerAloneTakesTheAutomaticConversion() throws Exception {
        SignedInSync signedIn = SignedInSync.seed(RuntimeEnvironment.getApplication());
        Partner uber = null;
        Partner qantas = null;
        for (Partner partner : signedIn.data.getRewards().getPartners()) {
            if ("Uber".equals(partner.getOutlet_name())) {
                uber = partner;
            } else if ("Qantas".equals(partner.getOutlet_name())) {
                qantas = partner;
            }
        }
        RewardsViewModel rewards = ViewModelFactories.createViewModelFactory().create(RewardsViewModel.class, extras(null));
        List<Object> all = new ArrayList<>();
        List<Object> alwaysOn = new ArrayList<>();
        Observer<Object> allObserver = all::add;
        Observer<Object> alwaysOnObserver = alwaysOn::add;
        rewards.partnersFlow.observeForever(allObserver);
        rewards.partnersLive.observeForever(alwaysOnObserver);
        assertTrue(SignedInSync.settleUntil(() -> !all.isEmpty() && !alwaysOn.isEmpty(), 5));
        assertEquals(signedIn.data.getRewards().getPartners().size(), ((List<?>) all.get(all.size() - 1)).size());
        assertEquals(null, alwaysOn.get(alwaysOn.size() - 1));   // no partner takes the discounts automatically yet

        RewardConnectViewModel connect = ViewModelFactories.createViewModelFactory().create(RewardConnectViewModel.class, extras(uber));
        connect.submitConnection(true, uber);
        assertTrue(SignedInSync.settleUntil(() -> alwaysOn.get(alwaysOn.size() - 1) instanceof Partner
                && "Uber".equals(((Partner) alwaysOn.get(alwaysOn.size() - 1)).getOutlet_name()), 20));
        // another partner chosen takes over from the first; turned off, none is left
        connect.submitConnection(true, qantas);
        assertTrue(SignedInSync.settleUntil(() -> alwaysOn.get(alwaysOn.size() - 1) instanceof Partner
                && "Qantas".equals(((Partner) alwaysOn.get(alwaysOn.size() - 1)).getOutlet_name()), 20));
        connect.submitConnection(false, qantas);
        assertTrue(SignedInSync.settleUntil(() -> alwaysOn.get(alwaysOn.size() - 1) == null, 20));
        rewards.partnersFlow.removeObserver(allObserver);
        rewards.partnersLive.removeObserver(alwaysOnObserver);
    }

    @Test(expected = IllegalStateException.class)
    public void aPartnerScreenNeedsThePartnerExtra() {
        ViewModelFactories.createViewModelFactory().create(RewardConnectViewModel.class, extras(null));
    }
}
