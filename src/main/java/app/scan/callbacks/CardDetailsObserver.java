/*
 * Reacts to LiveData updates from a ScanCardViewModel on behalf of a CardDetailsActivity, and the
 * int kind chooses which observed value an instance handles. Loading flags toggle the progress
 * bar. Error strings become either a dialog or an inline field error. A scan result starts the
 * add-cardholder, group-invite or security-code step, chosen by the launching intent's TYPE extra.
 * Later results open the verification, unregistered-card or add-cardholder screens, or close the
 * activity with a success result. The activity and kind are fixed at construction, so each
 * observed value needs its own instance.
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
import com.evvemex.aasmartfuel.ui.verification.VerifyAccountActivity;

import json.JsonParser;

public final class CardDetailsObserver implements Observer {
    // Selects which observed value this instance handles.
    public final int kind;
    /**
     * Activity whose intent, binding and view model every branch reads, and from which all
     * navigation starts.
     */
    public final CardDetailsActivity activity;

    /**
     * The argument is cast to the type its kind expects, so an instance registered with the wrong
     * kind throws ClassCastException on the first update.
     */
    @Override
    public final void onChanged(Object t) {
        int kind = this.kind;
        CardDetailsActivity cardDetailsActivity = this.activity;
        switch (kind) {
            case 0:
                InviteGroupResponse response = (InviteGroupResponse) t;
                // The details screen is finished and the invite response is passed to
                // AddCardholderActivity as the DATA extra, so back navigation does not return
                // here.
                cardDetailsActivity.finish();
                cardDetailsActivity.startActivity(new Intent(cardDetailsActivity, AddCardholderActivity.class).putExtra("DATA", response));
                return;
            case 1:
                Boolean it = (Boolean) t;
                View view = cardDetailsActivity.getBinding().getRoot().findViewById(R.id.progress_bar);
                Preconditions.checkNotNullExpressionValue(it, "it");
                // 0 is View.VISIBLE and 8 is View.GONE: true shows the spinner and false removes
                // it from the layout.
                view.setVisibility(it.booleanValue() ? 0 : 8);
                return;
            // Kinds 2 and 3 both go to showError, which branches on kind again to pick a dialog or
            // an inline error.
            case 2:
                showError((String) t);
                return;
            case 3:
                showError((String) t);
                return;
            case 4:
                ScanCardResponse response2 = (ScanCardResponse) t;
                // ADD flow: if saved data holds a currency, a cardholder request is sent at once;
                // otherwise the user picks a reward first.
                if (cardDetailsActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(cardDetailsActivity.getIntent().getStringExtra("TYPE"), "ADD")) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(cardDetailsActivity);
                    DataResponse it2;
                    // A failed parse is replaced by a fresh DataResponse instead of throwing; only
                    // a null parse result skips straight to the reward screen.
                    try {
                        it2 = (DataResponse) new JsonParser()
                                .fromJson(DataResponse.class, preferences.getString("data", null));
                    } catch (Exception e) {
                        it2 = new DataResponse();
                    }
                    if (it2 != null) {
                        SharedPreferences preferences2 = PreferenceManager.getDefaultSharedPreferences(cardDetailsActivity);
                        DataResponse dataResponse;
                        try {
                            dataResponse = (DataResponse) new JsonParser()
                                    .fromJson(DataResponse.class, preferences2.getString("data", null));
                        } catch (Exception e) {
                            dataResponse = new DataResponse();
                        }
                        // The same preference is parsed three times: once for the null check, once
                        // for the currency check and once for the value sent.
                        if (dataResponse.getCurrency() != null) {
                            ScanCardViewModel cardViewModel = cardDetailsActivity.getViewModel();
                            SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(cardDetailsActivity);
                            DataResponse currencyData;
                            try {
                                currencyData = (DataResponse) new JsonParser()
                                        .fromJson(DataResponse.class, preferences3.getString("data", null));
                            } catch (Exception e) {
                                currencyData = new DataResponse();
                            }
                            String currency = currencyData.getCurrency();
                            Preconditions.checkNotNull(currency);
                            // addCardholder sends nothing unless the view model's user was set
                            // earlier, and this branch does not set it.
                            cardViewModel.addCardholder(currency);
                            return;
                        }
                    }
                    // Reached when the stored data is null or has no currency.
                    // SelectRewardActivity opens with TYPE ADD under request code 101, and its
                    // result comes back to this activity.
                    Intent intent = new Intent(cardDetailsActivity, SelectRewardActivity.class);
                    intent.putExtra("TYPE", "ADD");
                    cardDetailsActivity.startActivityForResult(intent, 101);
                } else if (cardDetailsActivity.getIntent().hasExtra("TYPE") && Preconditions.areEqual(cardDetailsActivity.getIntent().getStringExtra("TYPE"), "GROUP")) {
                    ScanCardViewModel viewModel = cardDetailsActivity.getViewModel();
                    SharedPreferences preferences3 = PreferenceManager.getDefaultSharedPreferences(cardDetailsActivity);
                    User user = (User) new JsonParser().fromJson(User.class, preferences3.getString("user", null));
                    Preconditions.checkNotNullExpressionValue(user, "SharedPreferenceHelper(this).user");
                    viewModel.user = user;
                    cardDetailsActivity.getViewModel().sendGroupInvite();
                } else {
                    // A missing TYPE extra, or any other value, asks the user for the card's
                    // security code.
                    cardDetailsActivity.showSecurityCodeDialog();
                }
                return;
            case 5:
                SendVerificationResponse response3 = (SendVerificationResponse) t;
                Bundle bundle = new Bundle();
                int companion = CardDetailsActivity.Companion;
                // The card number is read from the view model at the moment of navigation and
                // passed as BARCODE, with the parcelable response as DATA.
                bundle.putString("BARCODE", (String) cardDetailsActivity.getViewModel().cardNumber.getValue());
                bundle.putParcelable("DATA", response3);
                cardDetailsActivity.startActivity(new Intent(cardDetailsActivity, VerifyAccountActivity.class).putExtras(bundle));
                return;
            case 6:
                CheckCardNumberPin response4 = (CheckCardNumberPin) t;
                Bundle bundle2 = new Bundle();
                int companion2 = CardDetailsActivity.Companion;
                bundle2.putString("BARCODE", (String) cardDetailsActivity.getViewModel().cardNumber.getValue());
                // Only the card number and PIN from the view model are passed; the
                // CheckCardNumberPin value itself is not forwarded.
                bundle2.putString("PIN", (String) cardDetailsActivity.getViewModel().pin.getValue());
                cardDetailsActivity.startActivity(new Intent(cardDetailsActivity, UnregisterdCardDetailActivity.class).putExtras(bundle2));
                return;
            default:
                CardHolderResponse response5 = (CardHolderResponse) t;
                // -1 is Activity.RESULT_OK, which tells the caller the cardholder was added before
                // this screen closes.
                cardDetailsActivity.setResult(-1);
                cardDetailsActivity.finish();
                return;
        }
    }

    /**
     * Branches on the same kind as onChanged: kind 2 shows a modal dialog, and every other kind
     * sets the message as the error of the card number input layout.
     */
    public final void showError(String message) {
        int kind = this.kind;
        CardDetailsActivity cardDetailsActivity = this.activity;
        switch (kind) {
            case 2:
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(cardDetailsActivity);
                alertDialog.setTitle("Error");
                // The message is rendered as HTML; a null message gives an empty dialog body.
                alertDialog.setMessage(Html.fromHtml(message != null ? message : ""));
                alertDialog.setPositiveButton("OK", new DismissDialogClickListener(17));
                alertDialog.create().show();
                return;
            default:
                // Used by kind 3, so its message appears under the input field instead of in a
                // dialog.
                cardDetailsActivity.getBinding().cardNumberInputLayout.setError(message);
                return;
        }
    }

    /**
     * The kind must match the type of the observed value as listed in onChanged; nothing here
     * checks it.
     */
    public CardDetailsObserver(CardDetailsActivity cardDetailsActivity, int i) {
        this.kind = i;
        this.activity = cardDetailsActivity;
    }
}
