package com.evvemex.aasmartfuel.ui.reward_partners_acounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClientFactory;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.SignedInSync;
import start.StartApp;

/** The linked partner accounts are listed; a row opens the account, whose removal reaches the stand-in. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class RewardPartnersActivityTest {

    @Test
    public void aLinkedAccountIsListedOpenedAndRemoved() throws Exception {
        // a spare cardholder of its own with a linked Qantas account, so the seed's partners stay as they are
        SignedIn.spare("addCardholder", "6000000000004701", "4701", "Lee", "lee.partners@example.com");
        Application app = RuntimeEnvironment.getApplication();
        User user = SignedInSync.signIn(app, "lee.partners@example.com", "Member-2023").user;
        ApiClientFactory.create().connectPartnerAccountAlwaysOn(SignedIn.part(user.getCardNumber()), SignedIn.part(user.getDeviceId()),
                SignedIn.part(user.getSecurityHash()), SignedIn.part(user.getCardholderId()), SignedIn.part("N"), SignedIn.part("QANTAS"),
                SignedIn.part("Qantas"), SignedIn.part("7654321"), SignedIn.part("Member")).blockingGet();
        SignedInSync.signIn(app, "lee.partners@example.com", "Member-2023");

        RewardPartnersActivity list = Robolectric.buildActivity(RewardPartnersActivity.class).setup().get();
        RecyclerView rows = list.getBinding().itemsRecyclerView;
        assertTrue("not listed", SignedInSync.settleUntil(() -> rows.getAdapter() != null && rows.getChildCount() == 1, 10));
        assertEquals("Qantas - Qantas Points", ((TextView) rows.getChildAt(0).findViewById(R.id.partner_name_txt)).getText().toString());
        rows.getChildAt(0).performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(RemovePartnerAccountActivity.class.getName(), opened.getComponent().getClassName());

        RemovePartnerAccountActivity account = Robolectric.buildActivity(RemovePartnerAccountActivity.class, opened).setup().get();
        assertEquals("7654321", account.getBinding().titleText.getText().toString());
        account.getBinding().actionButton.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("not removed", SignedInSync.settleUntil(() -> ShadowDialog.getLatestDialog() != confirm, 10));
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have successfully removed Qantas account.", ((TextView) done.findViewById(android.R.id.message)).getText().toString());
        DataResponse after = ApiClientFactory.create().getData(SignedIn.part(user.getDeviceId()), SignedIn.part(user.getSecurityHash()),
                SignedIn.part(user.getCardholderId()), SignedIn.part(user.getCardNumber()), SignedIn.part("push-token"), SignedIn.part("1.0"),
                SignedIn.part("N"), SignedIn.part("none"), SignedIn.part("0"), SignedIn.part("N"), SignedIn.part("Y")).blockingGet();
        for (Partner partner : after.getRewards().getPartners()) {
            assertEquals(partner.getOutlet_name(), "N", partner.getHasPartnerAccount());
        }
    }
}
