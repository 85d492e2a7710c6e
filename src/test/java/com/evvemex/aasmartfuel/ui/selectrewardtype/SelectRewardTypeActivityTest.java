package com.evvemex.aasmartfuel.ui.selectrewardtype;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClientFactory;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.one_off.ConnectAccountOneOffActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.SignedInSync;
import start.StartApp;

/**
 * The legacy partner screens: the reward choice sends a partner without an account to the connect
 * landing, then to the account form, which connects it at the stand-in and opens the one-off
 * conversion, whose conversion lowers the balance at the stand-in.
 */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class SelectRewardTypeActivityTest {

    private static <T extends Activity> T next(Activity from, Class<T> expected) throws InterruptedException {
        assertTrue("nothing started from " + from, SignedInSync.settleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 10));
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    @Test
    public void oneOffWithoutAnAccountConnectsItThenConvertsPartOfTheBalance() throws Exception {
        // a spare cardholder of its own with a balance, so the seed's partners and balance stay as they are
        SignedIn.spare("addCardholder", "6000000000002801", "2801", "Sam", "sam.partners@example.com");
        SignedIn.spare("giveBalance", "6000000000002801", "8.50");
        Application app = RuntimeEnvironment.getApplication();
        SignedInSync signedIn = SignedInSync.signIn(app, "sam.partners@example.com", "Member-2023");
        Partner qantas = null;
        for (Partner partner : signedIn.data.getRewards().getPartners()) {
            if ("Qantas".equals(partner.getOutlet_name())) {
                qantas = partner;
            }
        }
        SelectRewardTypeActivity select = Robolectric.buildActivity(SelectRewardTypeActivity.class,
                new Intent(app, SelectRewardTypeActivity.class).putExtra("PARTNER", qantas)).setup().get();
        assertTrue(SignedInSync.settleUntil(() -> select.getViewModel().partnerLiveData.getValue() != null, 10));
        select.getBinding().oneOffRewardCard.performClick();

        ConnectAccountOneOffActivity landing = next(select, ConnectAccountOneOffActivity.class);
        assertEquals("ONE_OFF", landing.getIntent().getStringExtra("REWARD_TYPE"));
        assertEquals("8.50", landing.getBinding().balanceText.getText().toString());
        landing.getBinding().connectAccountCard.performClick();

        ConnectAccountActivity connect = next(landing, ConnectAccountActivity.class);
        connect.getBinding().thirdInput.setText("1234567");
        connect.getBinding().fourthInput.setText("Member");
        connect.getBinding().checkBox.setChecked(true);
        connect.getBinding().submitButton.performClick();

        OneOffTransactionActivity oneOff = next(connect, OneOffTransactionActivity.class);
        // the slider is laid out in its own place above the convert button
        int[] slider = new int[2];
        int[] button = new int[2];
        oneOff.getBinding().amountSeekBar.getLocationInWindow(slider);
        oneOff.getBinding().connectAccountCard.getLocationInWindow(button);
        assertTrue(oneOff.getBinding().amountSeekBar.getHeight() > 0);
        assertTrue(slider[1] + oneOff.getBinding().amountSeekBar.getHeight() <= button[1]);
        oneOff.getBinding().amountSeekBar.setProgress(250);
        oneOff.getBinding().connectAccountCard.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue("no result", SignedInSync.settleUntil(() -> ShadowDialog.getLatestDialog() != confirm, 10));
        AlertDialog result = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You have successfully converted $2.50 of your discount to Qantas.", ((TextView) result.findViewById(android.R.id.message)).getText().toString());
        result.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(oneOff, DashboardActivity.class);
        DataResponse after = ApiClientFactory.create().getData(SignedIn.part(signedIn.user.getDeviceId()), SignedIn.part(signedIn.user.getSecurityHash()),
                SignedIn.part(signedIn.user.getCardholderId()), SignedIn.part(signedIn.user.getCardNumber()), SignedIn.part("push-token"), SignedIn.part("1.0"),
                SignedIn.part("N"), SignedIn.part("none"), SignedIn.part("0"), SignedIn.part("N"), SignedIn.part("Y")).blockingGet();
        assertEquals(6.0, after.getCurrentDiscount(), 0.001);
        for (Partner partner : after.getRewards().getPartners()) {
            if ("Qantas".equals(partner.getOutlet_name())) {
                assertEquals("Y", partner.getHasPartnerAccount());
            }
        }
    }

    @Test
    public void oneOffLandingOpensWithoutStoredDataAndLeavesTheBalanceBlank() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignedInSync signedIn = SignedInSync.seed(app);
        Partner qantas = null;
        for (Partner partner : signedIn.data.getRewards().getPartners()) {
            if ("Qantas".equals(partner.getOutlet_name())) {
                qantas = partner;
            }
        }
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("data").commit();

        ConnectAccountOneOffActivity landing = Robolectric.buildActivity(ConnectAccountOneOffActivity.class,
                new Intent(app, ConnectAccountOneOffActivity.class).putExtra("PARTNER", qantas).putExtra("REWARD_TYPE", "ONE_OFF")).setup().get();
        assertEquals("", landing.getBinding().balanceText.getText().toString());
        assertEquals(qantas.getPartnerLinkText(), landing.getBinding().connectLabel.getText().toString());
    }
}
