package app.rewards;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import java.text.DecimalFormat;

import json.JsonParser;
import kotlin.jvm.internal.Ref;
import ui.passcode.ImageBindingAdapters;

/**
 * Takes the do_nonfuel_redemption reply of the one-off conversion screen. Success (error code 0)
 * stores the reply's partners and notifications, keeps the rest under "data" and tells the user
 * how much was converted; error code 99 shows the server's message and any other code a generic
 * one. Every dialog's button returns to the dashboard's rewards tab.
 */
public final class OneOffResultObserver implements Observer {
    public final OneOffTransactionActivity activity;
    /** The amount chosen on the seek bar, shared with the seek bar and card listeners. */
    public final Ref.DoubleRef selectedAmount;

    public OneOffResultObserver(OneOffTransactionActivity activity, Ref.DoubleRef selectedAmount) {
        this.activity = activity;
        this.selectedAmount = selectedAmount;
    }

    @Override
    public final void onChanged(Object obj) {
        DataResponse response = (DataResponse) obj;
        Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
        String outletName = partner != null ? partner.getOutlet_name() : "";
        Integer errorCode = response.getErrorCode();
        if (errorCode == null || errorCode.intValue() != 0) {
            String message = errorCode != null && errorCode.intValue() == 99
                    ? String.valueOf(response.getErrorMessage())
                    : "Sorry, we've been unable to convert your discount to " + outletName
                            + ". Please try again. If you continue to have errors, please contact us on 0800 555 010";
            ImageBindingAdapters.showAlertDialog(activity, "Unable to convert", message, "Close", null, false,
                    new OneOffDialogListener(activity, 1), null);
            return;
        }
        AppDatabase database = AppDatabase.getInstance(activity);
        if (response.getNotifications() != null && response.getNotifications().getNotify() != null) {
            database.notifyDao().insertAll(response.getNotifications().getNotify());
        }
        if (response.getRewards() != null && response.getRewards().getPartners() != null) {
            database.partnerDao().clearAll();
            database.partnerDao().insertPartners(response.getRewards().getPartners());
        }
        // The lists live in the database; the rest of the reply is kept under "data".
        response.setNotifications(null);
        response.setTransactions(null);
        response.setRewards(null);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        preferences.edit().putString("data", new JsonParser().toJson(response)).commit();
        String amount = "$" + new DecimalFormat("#,##0.00").format(selectedAmount.element);
        ImageBindingAdapters.showAlertDialog(activity, "Success",
                "You have successfully converted " + amount + " of your discount to " + outletName + ".",
                "Close", null, false, new OneOffDialogListener(activity, 0), null);
    }
}
