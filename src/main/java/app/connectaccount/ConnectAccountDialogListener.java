/*
 * Reacts to buttons on the dialogs shown by the connect-account screen, chosen by the type code
 * given at construction. Type 0 is the "Yes" of the automatic-rewards confirmation. It sends the
 * cardholder update request and routes the DataResponse through ConnectAccountSingleObserver type
 * 1 into the view model's dataResponse. Type 1 follows a successful enable and moves to the
 * dashboard. The remaining codes close result dialogs and finish the activity.
 */
package app.connectaccount;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;


import app.api.ApiService;
import app.api.ServiceHolder;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;

import okhttp3.RequestBody;

import java.util.Objects;

import json.JsonParser;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.util.StringBuilderUtils;





public final class ConnectAccountDialogListener implements DialogInterface.OnClickListener {
    public final int type;
    public final ConnectAccountActivity activity;

    public ConnectAccountDialogListener(ConnectAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int type = this.type;
        ConnectAccountActivity connectAccountActivity = activity;
        switch (type) {
            case 0:
                // The dialog is dismissed before the request starts, so only the progress bar
                // shows while it runs.
                dialogInterface.dismiss();
                ConnectAccountViewModel viewModel = connectAccountActivity.getViewModel();
                Object partnerValue = connectAccountActivity.getViewModel().partnerData.getValue();
                Objects.requireNonNull(partnerValue);
                Partner partner = (Partner) partnerValue;
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(connectAccountActivity);
                // User identity comes from the JSON saved under "user", the same source the
                // continue button uses.
                User user = (User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null));
                String frequentFlyerNumber = String.valueOf(connectAccountActivity.getBinding().thirdInput.getText());
                String lastName = String.valueOf(connectAccountActivity.getBinding().fourthInput.getText());
                // Setting loading first shows the progress bar; the single observer clears it on
                // either outcome.
                viewModel.loading.setValue(Boolean.TRUE);
                ApiService apiService = ServiceHolder.apiClient.getValue();
                RequestBody memberIdPart = StringBuilderUtils.cardNumberPart(user, null);
                RequestBody sessionPart = StringBuilderUtils.deviceIdPart(user, null);
                RequestBody tokenPart = StringBuilderUtils.securityHashPart(user, null);
                RequestBody devicePart = StringBuilderUtils.cardholderIdPart(user, null);
                RequestBody enabledPart = RequestBody.create("Y", null);
                String outletKey = partner.getOutlet_outlet_key();
                Objects.requireNonNull(outletKey);
                RequestBody outletKeyPart = RequestBody.create(outletKey, null);
                String outletName = partner.getOutlet_name();
                Objects.requireNonNull(outletName);
                // The nine parts match the one-off request's order and values, but this call goes
                // to a different endpoint and returns a DataResponse.
                Single request = apiService.updateCardholderNonFuelPartner(memberIdPart, sessionPart, tokenPart, devicePart,
                        enabledPart, outletKeyPart, RequestBody.create(outletName, null),
                        RequestBody.create(frequentFlyerNumber, null), RequestBody.create(lastName, null))
                        .subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Single source = request.observeOn(mainScheduler);
                // Type 1 posts the result to dataResponse, where ConnectAccountObserver type 2
                // stores it and shows the success or error dialog.
                ConnectAccountSingleObserver observer = new ConnectAccountSingleObserver(viewModel, 1);
                source.subscribe(observer);
                viewModel.compositeDisposable.add(observer);
                return;
            // Reached from the success dialog; the TAB extra of 1 selects which dashboard tab
            // opens.
            case 1:
                // Opens the dashboard as a new task, clearing the existing one
                connectAccountActivity.startActivity(new Intent(connectAccountActivity, DashboardActivity.class).putExtra("TAB", 1).setFlags(268468224));
                return;
            // Codes 2 through 5 come from the error dialogs in ConnectAccountObserver; each simply
            // closes the dialog and leaves the screen.
            case 2:
                dialogInterface.dismiss();
                connectAccountActivity.finish();
                return;
            case 3:
                dialogInterface.dismiss();
                connectAccountActivity.finish();
                return;
            case 4:
                dialogInterface.dismiss();
                connectAccountActivity.finish();
                return;
            default:
                dialogInterface.dismiss();
                connectAccountActivity.finish();
                return;
        }
    }
}
