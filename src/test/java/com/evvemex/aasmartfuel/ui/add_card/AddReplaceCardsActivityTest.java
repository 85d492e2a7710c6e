package com.evvemex.aasmartfuel.ui.add_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import start.SignedIn;
import start.StartApp;

/** J38: the account's cards, active ones (cancellable) apart from the rest; cancelling one moves it. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class AddReplaceCardsActivityTest {

    private static String numberAt(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return ((TextView) list.getChildAt(position).findViewById(R.id.card_no_txt)).getText().toString();
    }

    @Test
    public void cardsAreListedAndACancelledCardMovesToTheOtherList() throws Exception {
        SignedIn.seedUser(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityController<AddReplaceCardsActivity> controller = Robolectric.buildActivity(AddReplaceCardsActivity.class).setup();
        AddReplaceCardsActivity activity = controller.get();
        RecyclerView active = activity.getBinding().secondaryListView;
        RecyclerView other = activity.getBinding().listView;
        assertTrue("cards not loaded", SignedIn.await(() -> active.getAdapter() != null));
        assertEquals(1, active.getAdapter().getItemCount());
        assertEquals(BackendStore.SEED_CARD, numberAt(active, 0));
        assertEquals(0, other.getAdapter().getItemCount());

        // a card added elsewhere shows once the add-card screen returns OK (request 100)
        SignedIn.spare("giveToSeedCardholder", "6000000000000377", "7777");
        RecyclerView.Adapter<?> before = active.getAdapter();
        activity.onActivityResult(100, Activity.RESULT_OK, null);
        assertTrue("cards not reloaded", SignedIn.await(() -> active.getAdapter() != before));
        assertEquals(2, active.getAdapter().getItemCount());

        active.measure(0, 0);
        active.layout(0, 0, 1080, 4000);
        int spare = BackendStore.SEED_CARD.equals(numberAt(active, 0)) ? 1 : 0;
        active.getChildAt(spare).findViewById(R.id.delete_txt).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView.Adapter<?> listed = active.getAdapter();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("cancel not answered", SignedIn.await(() -> active.getAdapter() != listed));

        assertEquals(1, active.getAdapter().getItemCount());
        assertEquals(BackendStore.SEED_CARD, numberAt(active, 0));
        assertEquals(1, other.getAdapter().getItemCount());
        assertEquals("6000000000000377", numberAt(other, 0));
    }
}
