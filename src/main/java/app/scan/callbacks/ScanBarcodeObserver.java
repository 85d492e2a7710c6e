/*
 * Reacts to ScanCardViewModel LiveData updates on behalf of ScanBarcodeActivity, and the int kind
 * chooses which observed value an instance handles. Kinds 0 and 3 both pass through handleLoading,
 * which branches on kind again: 0 toggles the progress bar, and 3 ignores the value and opens
 * CardDetailsActivity with the current intent's extras. A scan result moves on to the
 * add-cardholder, group-invite or security-code step, chosen by the TYPE extra. Later results open
 * the verification, unregistered-card or add-cardholder screens, or close the activity with a
 * success result.
 */
package app.scan.callbacks;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AlertDialog;

import checks.Preconditions;

import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.UnregisterdCardDetailActivity;
import com.evvemex.aasmartfuel.models.CardHolderResponse;
import com.evvemex.aasmartfuel.models.CheckCardNumberPin;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.InviteGroupResponse;
import com.evvemex.aasmartfuel.models.ScanCardResponse;
import com.evvemex.aasmartfuel.models.SendVerificationResponse;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.countdown_reward.SelectRewardActivity;
import com.evvemex.aasmartfuel.ui.group.AddCardholderActivity;
import com.evvemex.aasmartfuel.ui.scan.CardDetailsActivity;
import com.evvemex.aasmartfuel.ui.scan.ScanBarcodeActivity;
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import json.JsonParser;

public final class ScanBarcodeObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Supplies the intent, view model, binding and navigation for every branch.
     */
    public final ScanBarcodeActivity activity;

    @Override
    public final void onChanged(Object t) {
        int kind = this.kind;
        ScanBarcodeActivity scanBarcodeActivity = this.activity;
        switch (kind) {
            case 0:
                // Kind 0 goes through handleLoading like kind 3, but only kind 0 reads the flag.
                handleLoading((Boolean) t);
                return;
            case 1:
                String message = (String) t;
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(scanBarcodeActivity);
                alertDialog.setTitle("Error");
                // The message is shown as HTML in a modal dialog; a null message gives an empty
                // body.
                alertDialog.setMessage(Html.fromHtml(message != null ? message : ""));
                alertDialog.setPositiveButton("OK", new DismissDialogClickListener(19));
                alertDialog.create().show();
                return;
            case 2:
                ScanCardResponse response = (ScanCardResponse) t;
                // ADD flow: a currency stored in the data preference lets the cardholder be added
                // right away; without one, the user first picks a reward.
                if (scanBarcodeActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(scanBarcodeActivity.getIntent().getStringExtra("TYPE"), "ADD")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity);
                    DataResponse it;
                    try {
                        // A failed parse becomes a fresh DataResponse instead of an exception;
                        // only a null parse result goes straight to the reward screen.
                        it = (DataResponse) new JsonParser()
                                .fromJson(DataResponse.class, preferences.getString("data", null));
                    } catch (Exception e) {
                        it = new DataResponse();
                    }
                    if (it != null) {
                        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity);
                        DataResponse dataResponse;
                        try {
                            dataResponse = (DataResponse) new JsonParser()
                                    .fromJson(DataResponse.class, preferences2.getString("data", null));
                        } catch (Exception e) {
                            dataResponse = new DataResponse();
                        }
                        // The preference is parsed three times: once for the null check, once for
                        // the currency check and once for the value sent.
                        if (dataResponse.getCurrency() != null) {
                            ScanCardViewModel cardViewModel = scanBarcodeActivity.getViewModel();
                            SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity);
                            DataResponse currencyData;
                            try {
                                currencyData = (DataResponse) new JsonParser()
                                        .fromJson(DataResponse.class, preferences3.getString("data", null));
                            } catch (Exception e) {
                                currencyData = new DataResponse();
                            }
                            String currency = currencyData.getCurrency();
                            Preconditions.checkNotNull(currency);
                            // Nothing is sent unless the view model's user was set earlier, since
                            // addCardholder returns early when the user is null.
                            cardViewModel.addCardholder(currency);
                            return;
                        }
                    }
                    Intent intent = new Intent(scanBarcodeActivity, SelectRewardActivity.class);
                    intent.putExtra("TYPE", "ADD");
                    // The reward screen receives the card number and PIN as BARCODE and PIN, and
                    // its result returns under request code 101.
                    intent.putExtra("BARCODE", (String) scanBarcodeActivity.getViewModel().cardNumber.getValue());
                    intent.putExtra("PIN", (String) scanBarcodeActivity.getViewModel().pin.getValue());
                    scanBarcodeActivity.startActivityForResult(intent, 101);
                } else if (scanBarcodeActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(scanBarcodeActivity.getIntent().getStringExtra("TYPE"), "GROUP")) {
                    ScanCardViewModel viewModel = scanBarcodeActivity.getViewModel();
                    SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(scanBarcodeActivity);
                    // GROUP flow: the user stored as JSON under the user preference is placed on
                    // the view model, which sendGroupInvite needs along with a card number.
                    User user = (User) new JsonParser().fromJson(User.class, preferences3.getString("user", null));
                    Preconditions.checkNotNullExpressionValue(user, "SharedPreferenceHelper(this).user");
                    viewModel.user = user;
                    scanBarcodeActivity.getViewModel().sendGroupInvite();
                } else {
                    // A missing TYPE extra, or any other value, asks for the card's security code.
                    scanBarcodeActivity.showSecurityCodeDialog();
                }
                return;
            case 3:
                handleLoading((Boolean) t);
                return;
            case 4:
                SendVerificationResponse response2 = (SendVerificationResponse) t;
                Bundle bundle = new Bundle();
                int companion = ScanBarcodeActivity.Companion;
                // The card number is read at navigation time and sent as BARCODE, with the
                // parcelable verification response as DATA.
                bundle.putString("BARCODE", (String) scanBarcodeActivity.getViewModel().cardNumber.getValue());
                bundle.putParcelable("DATA", response2);
                scanBarcodeActivity.startActivity(new Intent(scanBarcodeActivity, VerifyAccountActivity.class).putExtras(bundle));
                return;
            case 5:
                CheckCardNumberPin response3 = (CheckCardNumberPin) t;
                Bundle bundle2 = new Bundle();
                int companion2 = ScanBarcodeActivity.Companion;
                bundle2.putString("BARCODE", (String) scanBarcodeActivity.getViewModel().cardNumber.getValue());
                // The PIN check response is not forwarded; only the card number and PIN from the
                // view model go to the next screen.
                bundle2.putString("PIN", (String) scanBarcodeActivity.getViewModel().pin.getValue());
                scanBarcodeActivity.startActivity(new Intent(scanBarcodeActivity, UnregisterdCardDetailActivity.class).putExtras(bundle2));
                return;
            case 6:
                CardHolderResponse response4 = (CardHolderResponse) t;
                // -1 is Activity.RESULT_OK, so the caller learns the cardholder was added before
                // this screen closes.
                scanBarcodeActivity.setResult(-1);
                scanBarcodeActivity.finish();
                return;
            default:
                InviteGroupResponse response5 = (InviteGroupResponse) t;
                // The scanner screen is finished and the invite response is handed to
                // AddCardholderActivity as DATA.
                scanBarcodeActivity.finish();
                scanBarcodeActivity.startActivity(new Intent(scanBarcodeActivity, AddCardholderActivity.class).putExtra("DATA", response5));
                return;
        }
    }

    /**
     * Uses the same kind as onChanged, so the kind that routed the call here fixes what it does.
     */
    public final void handleLoading(Boolean t) {
        int kind = this.kind;
        ScanBarcodeActivity scanBarcodeActivity = this.activity;
        switch (kind) {
            case 0:
                View view = scanBarcodeActivity.getBinding().getRoot().findViewById(R.id.progress_bar);
                Preconditions.checkNotNullExpressionValue(t, "it");
                // 0 is View.VISIBLE and 8 is View.GONE.
                view.setVisibility(t.booleanValue() ? 0 : 8);
                return;
            default:
                // The Boolean is not read. Every update for kind 3 launches CardDetailsActivity
                // under request code 100 and copies all extras of this activity's intent, so TYPE
                // carries over.
                scanBarcodeActivity.startActivityForResult(new Intent(scanBarcodeActivity, CardDetailsActivity.class).putExtras(scanBarcodeActivity.getIntent()), 100);
                return;
        }
    }

    /**
     * The kind must match the type of the observed value as listed in onChanged.
     */
    public ScanBarcodeObserver(ScanBarcodeActivity scanBarcodeActivity, int i) {
        this.kind = i;
        this.activity = scanBarcodeActivity;
    }
}
