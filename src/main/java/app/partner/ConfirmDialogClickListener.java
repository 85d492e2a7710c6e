/*
 * Handles a button press on a dialog raised from the reward-type screen, with the index fixed at
 * construction choosing the action. Index 0 is the one SelectRewardTypeClickListener attaches to
 * its automatic-rewards confirmation. It dismisses the dialog, reads the selected partner from the
 * activity's view model and the stored user from default shared preferences, marks the view model
 * as loading and sends a multipart update. A RewardTypeObserver receives the result on the main
 * thread. Index 1 and every other index open DashboardActivity on tab 1.
 */
package app.partner;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.selectrewardtype.SelectRewardTypeActivity;

import app.api.ApiService;
import app.api.ServiceHolder;

import app.util.StringBuilderUtils;

import okhttp3.RequestBody;

import json.JsonParser;

import io.reactivex.Scheduler;

import io.reactivex.Single;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;


import checks.Preconditions;


public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the branch in onClick and never changes after construction.
     */
    public final int index;
    public final SelectRewardTypeActivity activity;

    public ConfirmDialogClickListener(SelectRewardTypeActivity selectRewardTypeActivity, int i) {
        this.index = i;
        this.activity = selectRewardTypeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int caseIndex = this.index;
        SelectRewardTypeActivity selectRewardTypeActivity = this.activity;
        switch (caseIndex) {
            case 0:
                int defaultTab = SelectRewardTypeActivity.defaultTab;
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                // The dialog closes before the partner and user checks, so it is already gone even
                // when one of those checks fails.
                dialogInterface.dismiss();
                PartnerViewModel viewModel = selectRewardTypeActivity.getViewModel();
                // The partner is read synchronously from live data and must be present, since its
                // outlet key and name go into the request.
                Partner partner = (Partner) selectRewardTypeActivity.getViewModel().partnerLiveData.getValue();
                Preconditions.checkNotNull(partner);
                SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(selectRewardTypeActivity);
                // A stored "user" entry is required. The card and device fields of the
                // request come from it.
                User user = (User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", (String) null));
                Preconditions.checkNotNullExpressionValue(user, "SharedPreferenceHelper(this).user");
                // Loading is set on the main thread before the request is built, and nothing in
                // this method clears it again.
                viewModel.loadingLiveData.setValue(Boolean.TRUE);
                viewModel.repository.getClass();
                ApiService apiService = ServiceHolder.apiClient.getValue();
                // The first four request parts come from the stored user through the
                // StringBuilderUtils helpers and are passed to the API in this order.
                RequestBody firstName = StringBuilderUtils.cardNumberPart(user, null);
                RequestBody lastName = StringBuilderUtils.deviceIdPart(user, null);
                RequestBody phone = StringBuilderUtils.securityHashPart(user, null);
                RequestBody birthDate = StringBuilderUtils.cardholderIdPart(user, null);
                // The fifth part is the fixed value Y. The outlet key and name follow, and each is
                // checked before it is wrapped.
                RequestBody enabled = RequestBody.create("Y", null);
                String outlet_outlet_key = partner.getOutlet_outlet_key();
                Preconditions.checkNotNull(outlet_outlet_key);
                RequestBody outletKey = RequestBody.create(outlet_outlet_key, null);
                String outlet_name = partner.getOutlet_name();
                Preconditions.checkNotNull(outlet_name);
                // subscribeOn moves the network call to the io scheduler, and observeOn below
                // brings the result back to the main thread, where live data can be set directly.
                Single mapTo = apiService.updateCardholderNonFuelPartner(firstName, lastName, phone, birthDate, enabled, outletKey, RequestBody.create(outlet_name, null), RequestBody.create("", null), RequestBody.create("", null)).subscribeOn(Schedulers.io());
                Scheduler main = AndroidSchedulers.mainThread();
                Single singleRequest = mapTo.observeOn(main);
                RewardTypeObserver contactSupportViewModel = new RewardTypeObserver(viewModel, 1);
                singleRequest.subscribe(contactSupportViewModel);
                // The observer is kept in the view model's disposables, so the view model holds
                // the subscription rather than this short-lived listener.
                viewModel.disposables.add(contactSupportViewModel);
                return;
            case 1:
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                Intent intent = new Intent(selectRewardTypeActivity, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                // setFlags replaces any flags already on the intent with this fixed value.
                intent.setFlags(268468224);
                selectRewardTypeActivity.startActivity(intent);
                return;
            default:
                Preconditions.checkNotNull(selectRewardTypeActivity, "this$0");
                Intent intent2 = new Intent(selectRewardTypeActivity, DashboardActivity.class);
                intent2.putExtra("TAB", 1);
                intent2.setFlags(268468224);
                selectRewardTypeActivity.startActivity(intent2);
                return;
        }
    }
}
