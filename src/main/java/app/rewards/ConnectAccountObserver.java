/*
 * Observes LiveData for the connect-account screen, switching on an action code. Action 0 shows or
 * hides the progress bar from the loading flag, and action 1 shows an error message as a toast.
 * Any other action handles a successful DataResponse. It writes notifications, transactions and
 * partners through the app database DAOs, then saves the rest of the response as JSON under "data"
 * in the default shared preferences. Finally it shows a success dialog whose Close button leads to
 * the dashboard through ConnectAccountDialogListener action 1.
 */
package app.rewards;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Notifications;
import com.evvemex.aasmartfuel.models.Notify;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.models.Transactions;
import com.evvemex.aasmartfuel.models.Txn;
import com.evvemex.aasmartfuel.ui.one_off.ConnectAccountOneOffActivity;

import dao.NotifyDao;
import app.db.dao.PartnerDao;
import app.db.dao.TxnDao;

import com.evvemex.aasmartfuel.database.AppDatabase;

import ui.passcode.ImageBindingAdapters;

import java.util.List;

public final class ConnectAccountObserver implements Observer {
    public final int action;
    public final ConnectAccountOneOffActivity activity;

    public ConnectAccountObserver(ConnectAccountOneOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (action) {
            case 0: {
                // The value is unboxed below, so a null posted here would throw.
                Boolean loading = (Boolean) o;
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                progressBar.setVisibility(loading.booleanValue() ? 0 : 8);
                return;
            }
            case 1: {
                // A null message becomes an empty toast.
                ImageBindingAdapters.showToast(activity, o != null ? (String) o : "");
                return;
            }
            default: {
                DataResponse response = (DataResponse) o;
                NotifyDao notificationDao = AppDatabase.getInstance(activity).notifyDao();
                Notifications notifications;
                List<Notify> notify;
                // Each list is read null-safely, so a missing response or section passes null to
                // its DAO.
                if (response != null && (notifications = response.getNotifications()) != null) {
                    notify = notifications.getNotify();
                } else {
                    notify = null;
                }
                notificationDao.insertAll(notify);
                AppDatabase.getInstance(activity).txnDao().runInTransaction();
                TxnDao taggedDao = AppDatabase.getInstance(activity).txnDao();
                Transactions transactions;
                List<Txn> txn;
                if (response != null && (transactions = response.getTransactions()) != null) {
                    txn = transactions.getTxn();
                } else {
                    txn = null;
                }
                taggedDao.upsertAll(txn);
                // The partner DAO's clearAll runs before its insert, unlike the notification and
                // transaction writes.
                AppDatabase.getInstance(activity).partnerDao().clearAll();
                PartnerDao partnerDao = AppDatabase.getInstance(activity).partnerDao();
                Rewards rewards;
                List<Partner> partners;
                if (response != null && (rewards = response.getRewards()) != null) {
                    partners = rewards.getPartners();
                } else {
                    partners = null;
                }
                partnerDao.insertPartners(partners);
                // The lists live in the database; only the rest of the response is kept in preferences
                response.setNotifications(null);
                response.setTransactions(null);
                response.setRewards(null);
                String json = new com.google.gson.Gson().toJson(response);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
                editor.putString("data", json);
                // commit writes synchronously, so the data is stored before the dialog appears.
                editor.commit();
                int activityId = ConnectAccountOneOffActivity.instanceId;
                Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
                // The dialog gets no second button and the false flag, and its listener is
                // ConnectAccountDialogListener action 1.
                ImageBindingAdapters.showAlertDialog(activity, "Success",
                        text.Helpers.concatThree("You have successfully enabled Automatic Rewards for ",
                                partner.getOutlet_name(),
                                ". You can opt out at anytime by choosing another reward partner, or turning this off in settings."),
                        "Close", null, false, new ConnectAccountDialogListener(activity, 1), null);
                return;
            }
        }
    }

}
