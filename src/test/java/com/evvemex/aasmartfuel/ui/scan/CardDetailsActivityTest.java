package com.evvemex.aasmartfuel.ui.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.api.ApiClientFactory;

import backend.BackendStore;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.UnregisterdCardDetailActivity;
import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.countdown_reward.SelectRewardActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.SignedIn;
import start.StartApp;

/** A typed card number checked at the stand-in, in each mode this screen shares with the scan screen. */
@RunWith(StartApp.Host.class)
@Config(application = AASmartfuelApplication.class)
public class CardDetailsActivityTest {

    private static CardDetailsActivity open(String type) {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), CardDetailsActivity.class);
        if (type != null) {
            intent.putExtra("TYPE", type);
        }
        return Robolectric.buildActivity(CardDetailsActivity.class, intent).setup().get();
    }

    private static void submit(CardDetailsActivity activity, String number) {
        activity.getBinding().cardNumberEditText.setText(number);
        activity.getBinding().submitButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for a new dialog above the given one. */
    private static AlertDialog nextDialog(android.app.Dialog before) throws InterruptedException {
        assertTrue("no dialog", SignedIn.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static EditText editTextIn(android.view.View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = editTextIn(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void enterSecurityCode(AlertDialog dialog, String pin) {
        EditText field = editTextIn(dialog.getWindow().getDecorView());
        if (field == null) {
            throw new AssertionError("no code field");
        }
        field.setText(pin);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void freeCardWithItsSecurityCodeOpensTheUnregisteredCardScreen() throws Exception {
        CardDetailsActivity activity = open(null);

        submit(activity, "600000000000000");
        assertEquals("Please enter a valid 16 digit card number", String.valueOf(activity.getBinding().cardNumberInputLayout.getError()));

        submit(activity, "6000000000000002");
        AlertDialog code = nextDialog(null);
        enterSecurityCode(code, "9999");
        AlertDialog error = nextDialog(code);
        assertEquals("The card number or PIN is incorrect.", String.valueOf(((TextView) error.findViewById(android.R.id.message)).getText()));
        error.dismiss();

        submit(activity, "6000000000000002");
        enterSecurityCode(nextDialog(error), "4321");
        assertTrue("no next screen", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(UnregisterdCardDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("6000000000000002", next.getStringExtra("BARCODE"));
        assertEquals("4321", next.getStringExtra("PIN"));
    }

    @Test
    public void registeredCardAsksForTheCodeSentToItsHolder() throws Exception {
        CardDetailsActivity activity = open(null);
        submit(activity, BackendStore.SEED_CARD);
        assertTrue("no next screen", SignedIn.await(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VerifyAccountActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(BackendStore.SEED_CARD, next.getStringExtra("BARCODE"));
        assertNotNull(next.getParcelableExtra("DATA"));
    }

    @Test
    public void addModeAsksForTheRewardCurrencyFirstThenAddsTheCard() throws Exception {
        User user = SignedIn.seedUser(RuntimeEnvironment.getApplication());
        SignedIn.spare("addFreeCard", "6000000000000388", "8888");
        SignedIn.spare("addFreeCard", "6000000000000389", "8989");

        // no currency stored yet: the reward currency screen comes first, then the card is added in it
        CardDetailsActivity first = open("ADD");
        submit(first, "6000000000000388");
        enterSecurityCode(nextDialog(null), "8888");
        assertTrue("no currency screen", SignedIn.await(() -> shadowOf(first).peekNextStartedActivityForResult() != null));
        org.robolectric.shadows.ShadowActivity.IntentForResult select = shadowOf(first).getNextStartedActivityForResult();
        assertEquals(SelectRewardActivity.class.getName(), select.intent.getComponent().getClassName());
        assertEquals(101, select.requestCode);
        SelectRewardActivity currency = Robolectric.buildActivity(SelectRewardActivity.class, select.intent).setup().get();
        currency.getBinding().layoutAASmartfuel.performClick();
        assertTrue("currency not chosen", SignedIn.await(currency::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(currency).getResultCode());
        assertTrue(PreferenceManager.getDefaultSharedPreferences(currency).getString("data", "").contains("Northwind Discounts"));
        first.onActivityResult(101, Activity.RESULT_OK, null);
        assertTrue("card not added", SignedIn.await(first::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(first).getResultCode());

        // with the currency stored, the card goes straight on
        CardDetailsActivity activity = open("ADD");
        android.app.Dialog before = ShadowDialog.getLatestDialog();
        submit(activity, "6000000000000389");
        enterSecurityCode(nextDialog(before), "8989");
        assertTrue("card not added", SignedIn.await(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        CardHolderResponse cards = ApiClientFactory.create().getCardholderCardsBasic(SignedIn.part(user.getDeviceId()),
                SignedIn.part(user.getSecurityHash()), SignedIn.part(user.getCardholderId())).blockingGet();
        assertTrue(cards.getCards().getCard().stream().anyMatch(card -> "6000000000000388".equals(card.getCardNumber())));
        assertTrue(cards.getCards().getCard().stream().anyMatch(card -> "6000000000000389".equals(card.getCardNumber())));
    }
}
