package com.evvemex.aasmartfuel.ui.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;


import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.StartApp;

/** J36/J37: an empty group, a member invited by card number, listed, then removed in edit mode. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class GroupListActivityTest {

    private static CardDetailsActivity invite(String number) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CardDetailsActivity.class).putExtra("TYPE", "GROUP");
        CardDetailsActivity activity = Robolectric.buildActivity(CardDetailsActivity.class, intent).setup().get();
        activity.getBinding().cardNumberEditText.setText(number);
        activity.getBinding().submitButton.performClick();
        return activity;
    }

    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 3000);
        return list.getChildAt(position);
    }

    @Test
    public void memberInvitedByCardIsListedAndCanBeRemoved() throws Exception {
        SignedIn.seedUser(org.robolectric.RuntimeEnvironment.getApplication());
        SignedIn.spare("addCardholder", "6000000000000355", "5555", "Jo", "jo.member@example.com");

        GroupListActivity empty = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        assertTrue("group not loaded", SignedIn.await(() -> Boolean.FALSE.equals(empty.getViewModel().loading.getValue())));
        assertEquals(View.VISIBLE, empty.binding.layoutGroup.getVisibility());
        empty.binding.addCardholderButton.performClick();
        Intent scan = shadowOf(empty).getNextStartedActivity();
        assertEquals(ScanBarcodeActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("GROUP", scan.getStringExtra("TYPE"));

        // a card whose holder has no app account cannot be invited
        invite("6000000000000003");
        assertTrue("no error", SignedIn.await(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("This card is not registered with an account.",
                String.valueOf(((TextView) error.findViewById(android.R.id.message)).getText()));

        CardDetailsActivity inviting = invite("6000000000000355");
        assertTrue("no invitation", SignedIn.await(() -> shadowOf(inviting).peekNextStartedActivity() != null));
        Intent sent = shadowOf(inviting).getNextStartedActivity();
        assertEquals(AddCardholderActivity.class.getName(), sent.getComponent().getClassName());
        AddCardholderActivity confirmation = Robolectric.buildActivity(AddCardholderActivity.class, sent).setup().get();
        assertEquals("An email has been sent to Jo to confirm.",
                ((TextView) confirmation.findViewById(R.id.add_card_holder_txt)).getText().toString());

        GroupListActivity activity = Robolectric.buildActivity(GroupListActivity.class).setup().get();
        RecyclerView list = activity.binding.groupsRecyclerView;
        assertTrue("members not loaded", SignedIn.await(() -> list.getAdapter() != null));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Alex", ((TextView) row(list, 0).findViewById(R.id.group_name_txt_view)).getText().toString());
        assertEquals("You / Owner", ((TextView) row(list, 0).findViewById(R.id.group_status_txt_view)).getText().toString());
        assertEquals("Jo", ((TextView) row(list, 1).findViewById(R.id.group_name_txt_view)).getText().toString());

        activity.binding.editGroupButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.remove_txt_view).getVisibility());
        View remove = row(list, 1).findViewById(R.id.remove_txt_view);
        assertEquals(View.VISIBLE, remove.getVisibility());
        RecyclerView.Adapter<?> before = list.getAdapter();
        remove.performClick();
        assertTrue("removal not answered", SignedIn.await(() -> Boolean.FALSE.equals(activity.getViewModel().loading.getValue())
                && (list.getAdapter() != before || activity.binding.layoutGroup.getVisibility() == View.VISIBLE)));
        assertTrue(activity.binding.layoutGroup.getVisibility() == View.VISIBLE || list.getAdapter().getItemCount() == 1);
    }
}
