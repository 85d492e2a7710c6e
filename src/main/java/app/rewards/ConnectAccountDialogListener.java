/*
 * Handles dialog buttons on the connect-account screen. Action 0 confirms automatic rewards: it
 * dismisses the dialog, raises the loading flag and builds multipart fields from the stored user
 * and the selected partner. It then sends them through ApiService on an IO thread and hands the
 * result to a ResponseSubscriber on the main thread. Any other action, such as action 1 passed by
 * the success dialog in ConnectAccountObserver, opens the dashboard.
 */
package app.rewards;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.one_off.ConnectAccountOneOffActivity;

import app.api.ApiService;
import app.api.ServiceHolder;

import app.util.StringBuilderUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

public final class ConnectAccountDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final ConnectAccountOneOffActivity activity;

    public ConnectAccountDialogListener(ConnectAccountOneOffActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: {
                int activityId = ConnectAccountOneOffActivity.instanceId;
                dialog.dismiss();
                ConnectAccountViewModel viewModel = activity.getViewModel();
                Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                // Gson returns null when the user preference is absent, so the part builders can
                // receive a null user.
                User user = (User) new com.google.gson.Gson().fromJson(preferences.getString("user", null), User.class);
                // The flag is raised before subscribing, so the spinner covers the whole request,
                // and ResponseSubscriber clears it on both success and failure.
                viewModel.loadingData.setValue(Boolean.TRUE);
                // Sends the automatic rewards opt-in for the chosen partner
                ApiService apiService = ServiceHolder.apiClient.getValue();
                RequestBody memberIdBody = StringBuilderUtils.cardNumberPart(user, null);
                RequestBody cardNumberBody = StringBuilderUtils.deviceIdPart(user, null);
                RequestBody deviceTokenBody = StringBuilderUtils.securityHashPart(user, null);
                RequestBody emailBody = StringBuilderUtils.cardholderIdPart(user, null);
                // The opt-in flag is sent as Y. The outlet key and name come from the partner, and
                // the last two fields are empty bodies.
                RequestBody flagBody = RequestBody.create("Y", null);
                String outletKey = partner.getOutlet_outlet_key();
                RequestBody outletKeyBody = RequestBody.create(outletKey, null);
                String outletName = partner.getOutlet_name();
                Single request = apiService.updateCardholderNonFuelPartner(memberIdBody, cardNumberBody, deviceTokenBody,
                        emailBody, flagBody, outletKeyBody, RequestBody.create(outletName, null), RequestBody.create("", null),
                        RequestBody.create("", null)).subscribeOn(Schedulers.io());
                // Results must arrive on the main thread because ResponseSubscriber calls
                // LiveData.setValue, which throws on other threads.
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                Single single = request.observeOn(mainScheduler);
                ResponseSubscriber subscriber = new ResponseSubscriber(viewModel, 1);
                single.subscribe(subscriber);
                // Registering the subscriber lets the view model's onCleared dispose it, which
                // stops delivery if the screen is cleared mid-request.
                viewModel.disposables.add(subscriber);
                return;
            }
            default: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                // Uses the same raw flag value and TAB extra as OneOffDialogListener.
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
