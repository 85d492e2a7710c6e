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

import utils.StringBuilderUtils;

/**
 * Dialog button handler. Action 0 sends the automatic rewards opt-in, and any other value returns
 * to DashboardActivity on tab 1.
 */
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
                // The dialog closes at once. The request result arrives later through
                // ResponseSubscriber, not here.
                dialog.dismiss();
                ConnectAccountViewModel viewModel = activity.getViewModel();
                Partner partner = (Partner) activity.getViewModel().partnerData.getValue();
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
                // The user is read back from the "user" preference string, with null as the
                // default when it is absent.
                User user = (User) new com.google.gson.Gson().fromJson(preferences.getString("user", null), User.class);
                // Loading is shown before the request. ResponseSubscriber sets it false on both
                // success and error.
                viewModel.loadingData.setValue(Boolean.TRUE);
                // Sends the automatic rewards opt-in for the chosen partner
                lj.l_2 service = ServiceHolder.service;
                ApiService apiService = androidx.datastore.preferences.protobuf.h_2.d();
                nk.d_2 memberIdBody = StringBuilderUtils.memberIdBody(user, null);
                nk.d_2 cardNumberBody = StringBuilderUtils.cardNumberBody(user, null);
                nk.d_2 deviceTokenBody = StringBuilderUtils.deviceTokenBody(user, null);
                nk.d_2 emailBody = StringBuilderUtils.emailBody(user, null);
                // The opt-in flag is sent as "Y", and the last two request fields are sent as
                // empty strings.
                nk.d_2 flagBody = ej.c_2.d("Y", null);
                String outletKey = partner.getOutlet_outlet_key();
                nk.d_2 outletKeyBody = ej.c_2.d(outletKey, null);
                String outletName = partner.getOutlet_name();
                aj.b_2 request = apiService.updateCardholderNonFuel(memberIdBody, cardNumberBody, deviceTokenBody,
                        emailBody, flagBody, outletKeyBody, ej.c_2.d(outletName, null), ej.c_2.d("", null),
                        ej.c_2.d("", null)).c(ej.g_2.a);
                si.i_2 mainScheduler = ri.c_2.a();
                si.j_2 single = new aj.b_2(0, request, mainScheduler);
                // Action 1 posts the response to the view model's responseData, which
                // ConnectAccountObserver handles.
                ResponseSubscriber subscriber = new ResponseSubscriber(viewModel, 1);
                single.a(subscriber);
                // Registered in disposables, which ConnectAccountViewModel.b passes to d().
                viewModel.disposables.add(subscriber);
                return;
            }
            default: {
                Intent intent = new Intent(activity, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                // Same flag value as in OneOffDialogListener. Keep the two in step.
                intent.setFlags(268468224);
                activity.startActivity(intent);
                return;
            }
        }
    }
}
