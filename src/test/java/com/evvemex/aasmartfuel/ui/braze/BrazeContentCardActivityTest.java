package com.evvemex.aasmartfuel.ui.braze;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import start.SignedIn;
import start.StartApp;

/** The messages screen (content cards) opens with the messaging SDK's content-card list in it. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class BrazeContentCardActivityTest {

    @Test
    public void screenHostsTheContentCardList() throws Exception {
        SignedIn.seedUser(org.robolectric.RuntimeEnvironment.getApplication());
        BrazeContentCardActivity activity = Robolectric.buildActivity(BrazeContentCardActivity.class).setup().get();
        SignedIn.settle(500);
        Fragment cards = activity.getSupportFragmentManager().findFragmentById(R.id.content_cards);
        assertNotNull(cards);
        assertTrue(cards instanceof ContentCardsFragment);
        assertTrue(cards.isAdded());
        assertNotNull(activity.getSupportActionBar());
    }
}
