/*
 * Renders view-model updates on the connect-account screen, with the type code choosing which
 * LiveData value it expects. Types 0 and 1 drive the progress bar and error snackbar. Type 2
 * handles the DataResponse from enabling automatic rewards. Any other type handles the
 * DisablePartnerAccountResponse from the one-off link. On success, both result paths replace the
 * stored partner list in the local database. They then show a dialog whose
 * ConnectAccountDialogListener decides the next screen, or, for the one-off path, open the
 * transaction screen directly.
 */
package app.connectaccount;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;
import com.evvemex.aasmartfuel.models.Notifications;
import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.models.Transactions;
import com.evvemex.aasmartfuel.models.Txn;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import com.evvemex.aasmartfuel.database.AppDatabase;

import dao.NotifyDao;
import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;

import java.util.List;
import java.util.Objects;

import json.JsonParser;

import ui.passcode.ImageBindingAdapters;

import text.Helpers;

/**
 * The cast of each incoming value depends on type, so each instance must observe the LiveData
 * holding the matching type, or a ClassCastException follows.
 */
public final class ConnectAccountObserver implements Observer {
    public final int type;
    public final ConnectAccountActivity activity;

    public ConnectAccountObserver(ConnectAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        ConnectAccountActivity connectAccountActivity = activity;
        switch (type) {
            case 0:
                Boolean bool = (Boolean) obj;
                View progressBar = connectAccountActivity.getBinding().getRoot().findViewById(R.id.progress_bar);
                // A value of true makes the bar VISIBLE (0); false makes it GONE (8), so it takes
                // no layout space.
                progressBar.setVisibility(bool.booleanValue() ? 0 : 8);
                return;
            case 1:
                String message = (String) obj;
                // The error message can be null when a throwable has no message, so an empty
                // snackbar text is shown instead.
                ImageBindingAdapters.showSnackbar(connectAccountActivity, message != null ? message : "");
                return;
            case 2:
                DataResponse dataResponse = (DataResponse) obj;
                Integer errorCode = dataResponse.getErrorCode();
                // Error code 0 means success. A code of 99 shows the server's own message. Any
                // other code, or a missing one, shows a fixed message naming the outlet. For
                // example, a null code takes the generic branch.
                if (errorCode == null || errorCode.intValue() != 0) {
                    Integer errorCode2 = dataResponse.getErrorCode();
                    if (errorCode2 == null || errorCode2.intValue() != 99) {
                        int defaultValue = ConnectAccountActivity.DEFAULT_VALUE;
                        Object partnerValue = connectAccountActivity.getViewModel().partnerData.getValue();
                        Objects.requireNonNull(partnerValue);
                        ImageBindingAdapters.showAlertDialog(connectAccountActivity, "Unable to enable Automatic Reward", Helpers.concatThree("Sorry, we've been unable to enable Automatic Rewards for ", ((Partner) partnerValue).getOutlet_name(), ". Please check your account connection and try again. If you continue to have errors, please contact us on 0800 555 010"), "Close", null, false, new ConnectAccountDialogListener(connectAccountActivity, 3), null);
                        return;
                    }
                    // String.valueOf turns a missing server message into the text "null" rather
                    // than failing.
                    ImageBindingAdapters.showAlertDialog(this.activity, "Unable to enable Automatic Reward", String.valueOf(dataResponse.getErrorMessage()), "Close", null, false, new ConnectAccountDialogListener(connectAccountActivity, 2), null);
                    return;
                }
                // On success, notifications, transactions and partners are written to the database
                // before the rest of the response is cached.
                NotifyDao notificationDao = AppDatabase.getInstance(connectAccountActivity).notifyDao();
                Notifications notifications = dataResponse.getNotifications();
                List<Notify> notify = notifications != null ? notifications.getNotify() : null;
                // A success response missing any of its three lists throws here, before the
                // preferences are updated or the dialog is shown.
                Objects.requireNonNull(notify);
                notificationDao.insertAll(notify);
                AppDatabase.getInstance(connectAccountActivity).txnDao().runInTransaction();
                TxnDao transactionDao = AppDatabase.getInstance(connectAccountActivity).txnDao();
                Transactions transactions = dataResponse.getTransactions();
                List<Txn> txn = transactions != null ? transactions.getTxn() : null;
                Objects.requireNonNull(txn);
                transactionDao.upsertAll(txn);
                // The partner table is emptied before inserting, so afterwards it holds exactly
                // the list from this response.
                AppDatabase.getInstance(connectAccountActivity).partnerDao().clearAll();
                PartnerDao partnerDao = AppDatabase.getInstance(connectAccountActivity).partnerDao();
                Rewards rewards = dataResponse.getRewards();
                List<Partner> partners = rewards != null ? rewards.getPartners() : null;
                Objects.requireNonNull(partners);
                partnerDao.insertPartners(partners);
                // The lists are stored in the database, so only the rest is cached as JSON
                dataResponse.setNotifications(null);
                dataResponse.setTransactions(null);
                dataResponse.setRewards(null);
                // The stripped response is saved as JSON under "data", replacing any earlier
                // value.
                String json = new JsonParser().toJson(dataResponse);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(connectAccountActivity);
                SharedPreferences.Editor edit = defaultSharedPreferences.edit();
                SharedPreferences.Editor putString = edit.putString("data", json);
                // commit writes synchronously, so the cached data is on disk before the success
                // dialog appears.
                putString.commit();
                int defaultValue2 = ConnectAccountActivity.DEFAULT_VALUE;
                Object partnerValue2 = connectAccountActivity.getViewModel().partnerData.getValue();
                Objects.requireNonNull(partnerValue2);
                // Closing this dialog uses listener type 1, which opens the dashboard.
                ImageBindingAdapters.showAlertDialog(connectAccountActivity, "Success", Helpers.concatThree("You have successfully enabled Automatic Rewards for ", ((Partner) partnerValue2).getOutlet_name(), ". You can opt out at anytime by choosing another reward partner, or turning this off in settings."), "Close", null, false, new ConnectAccountDialogListener(connectAccountActivity, 1), null);
                return;
            // Uses the same error-code rules as type 2: code 99 closes through listener 4, and any
            // other failure through listener 5. Both finish the activity.
            default:
                DisablePartnerAccountResponse disablePartnerAccountResponse = (DisablePartnerAccountResponse) obj;
                Integer errorCode3 = disablePartnerAccountResponse.getErrorCode();
                if (errorCode3 == null || errorCode3.intValue() != 0) {
                    Integer errorCode4 = disablePartnerAccountResponse.getErrorCode();
                    if (errorCode4 == null || errorCode4.intValue() != 99) {
                        int defaultValue3 = ConnectAccountActivity.DEFAULT_VALUE;
                        Object partnerValue3 = connectAccountActivity.getViewModel().partnerData.getValue();
                        Objects.requireNonNull(partnerValue3);
                        ImageBindingAdapters.showAlertDialog(connectAccountActivity, "Unable to Connect", Helpers.concatThree("Sorry, we were unable to connect with ", ((Partner) partnerValue3).getOutlet_name(), ". Please enter valid details and try again. If you continue to have errors, please contact us on 0800 555 010"), "Close", null, false, new ConnectAccountDialogListener(connectAccountActivity, 5), null);
                        return;
                    }
                    ImageBindingAdapters.showAlertDialog(this.activity, "Unable to Connect", String.valueOf(disablePartnerAccountResponse.getErrorMessage()), "Close", null, false, new ConnectAccountDialogListener(connectAccountActivity, 4), null);
                    return;
                }
                // On success, only the partner list is refreshed, again cleared first so it
                // matches the response exactly.
                AppDatabase.getInstance(connectAccountActivity).partnerDao().clearAll();
                PartnerDao partnerDao2 = AppDatabase.getInstance(connectAccountActivity).partnerDao();
                Rewards rewards2 = disablePartnerAccountResponse.getRewards();
                List<Partner> partners2 = rewards2 != null ? rewards2.getPartners() : null;
                Objects.requireNonNull(partners2);
                partnerDao2.insertPartners(partners2);
                Intent intent = new Intent(connectAccountActivity, OneOffTransactionActivity.class);
                int defaultValue4 = ConnectAccountActivity.DEFAULT_VALUE;
                // The current partner is passed on as a Parcelable extra, so the transaction
                // screen opens for the same outlet.
                connectAccountActivity.startActivity(intent.putExtra("PARTNER", (Parcelable) connectAccountActivity.getViewModel().partnerData.getValue()));
                return;
        }
    }
}
