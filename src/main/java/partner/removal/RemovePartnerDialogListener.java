/*
 * Handles button presses in the partner-account dialogs of RemovePartnerAccountActivity, with mode
 * picking the action. Modes 0, 1 and 3 read the current partner from the activity's view model and
 * the user from shared preferences, set loading, then send a remove, enable or disable request on
 * the IO scheduler. Each request's result goes to a PartnerResponseCallback whose mode routes it
 * to removeResult, enableResult or disableResult. Modes 2 and 4 set the activity's toggle switch,
 * mode 6 closes the activity, and every other value restarts the dashboard.
 */
package partner.removal;

import android.content.DialogInterface;
import android.content.Intent;
import android.preference.PreferenceManager;


import app.api.ApiService;
import app.api.ServiceHolder;

import checks.Preconditions;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;

import json.JsonParser;

import app.util.StringBuilderUtils;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;



public final class RemovePartnerDialogListener implements DialogInterface.OnClickListener {
    public final RemovePartnerAccountActivity activity;
    /**
     * Fixed per dialog button; RemovePartnerObserver passes 5 to 10 for its result dialogs, and
     * any value outside 0 to 9 falls to the default branch.
     */
    public final int mode;

    public RemovePartnerDialogListener(RemovePartnerAccountActivity removePartnerAccountActivity, int mode) {
        this.mode = mode;
        this.activity = removePartnerAccountActivity;
    }

    @Override  // android.content.DialogInterface$OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        RemovePartnerAccountActivity removePartnerAccountActivity = this.activity;
        switch (this.mode) {
            // Mode 0 asks the server to remove the partner account; its result goes through
            // callback mode 1, which posts it to removeResult.
            case 0:
                int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                dialogInterface.dismiss();
                RemovePartnerViewModel viewModel = removePartnerAccountActivity.getViewModel();
                // The partner must already be set in the view model; its outlet key and outlet
                // name identify which account the request acts on.
                Partner partner = (Partner) removePartnerAccountActivity.getViewModel().partner.getValue();
                Preconditions.checkNotNull(partner);
                // The user is kept as JSON under the "user" preference key; getString yields null
                // when that key is absent.
                User user = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(removePartnerAccountActivity).getString("user", null));
                Preconditions.checkExpressionNotNull(user, "SharedPreferenceHelper(this).user");
                // Set before the request so the progress bar shows while it runs;
                // PartnerResponseCallback clears it on both success and error.
                viewModel.loading.setValue(Boolean.TRUE);
                viewModel.loader.getClass();
                ApiService apiService = ServiceHolder.apiClient.getValue();
                // The first four form parts are built from the stored user and are sent in this
                // same order by all three requests.
                RequestBody accountForm = StringBuilderUtils.cardNumberPart(user, null);
                RequestBody sessionForm = StringBuilderUtils.deviceIdPart(user, null);
                RequestBody deviceForm = StringBuilderUtils.securityHashPart(user, null);
                RequestBody clientForm = StringBuilderUtils.cardholderIdPart(user, null);
                String outlet_outlet_key = partner.getOutlet_outlet_key();
                Preconditions.checkNotNull(outlet_outlet_key);
                // Each string is wrapped with no media type and sent as a form part value.
                RequestBody outletKeyForm = RequestBody.create(outlet_outlet_key, null);
                String outlet_name = partner.getOutlet_name();
                Preconditions.checkNotNull(outlet_name);
                // subscribeOn moves the network call off the main thread onto the IO scheduler.
                Single subscribedSingle = apiService.removePartnerAccount(accountForm, sessionForm, deviceForm, clientForm, outletKeyForm, RequestBody.create(outlet_name, null)).subscribeOn(Schedulers.io());
                Scheduler mainScheduler = AndroidSchedulers.mainThread();
                // deliver the result on the main thread
                Single observedSingle = subscribedSingle.observeOn(mainScheduler);
                PartnerResponseCallback partnerResponseCallback = new PartnerResponseCallback(viewModel, 1);
                observedSingle.subscribe(partnerResponseCallback);
                // Registered with the view model so onCleared disposes it, and a result arriving
                // after the screen is gone is dropped instead of posted.
                viewModel.disposables.add(partnerResponseCallback);
                break;
            // Mode 1 turns Automatic Rewards on for this partner: the same steps as mode 0, but it
            // sends "Y" where the disable request sends "N", and its result goes through callback
            // mode 2, which posts to enableResult.
            case 1:
                int code2 = RemovePartnerAccountActivity.DEFAULT_CODE;
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                dialogInterface.dismiss();
                RemovePartnerViewModel viewModel2 = removePartnerAccountActivity.getViewModel();
                Partner partner2 = (Partner) removePartnerAccountActivity.getViewModel().partner.getValue();
                Preconditions.checkNotNull(partner2);
                User user2 = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(removePartnerAccountActivity).getString("user", null));
                Preconditions.checkExpressionNotNull(user2, "SharedPreferenceHelper(this).user");
                viewModel2.loading.setValue(Boolean.TRUE);
                viewModel2.loader.getClass();
                ApiService apiService2 = ServiceHolder.apiClient.getValue();
                RequestBody accountForm2 = StringBuilderUtils.cardNumberPart(user2, null);
                RequestBody sessionForm2 = StringBuilderUtils.deviceIdPart(user2, null);
                RequestBody deviceForm2 = StringBuilderUtils.securityHashPart(user2, null);
                RequestBody clientForm2 = StringBuilderUtils.cardholderIdPart(user2, null);
                RequestBody alwaysOnForm2 = RequestBody.create("Y", null);
                String outlet_outlet_key2 = partner2.getOutlet_outlet_key();
                Preconditions.checkNotNull(outlet_outlet_key2);
                RequestBody outletKeyForm2 = RequestBody.create(outlet_outlet_key2, null);
                String outlet_name2 = partner2.getOutlet_name();
                Preconditions.checkNotNull(outlet_name2);
                // The two empty string parts after the outlet name are sent as empty values rather
                // than left out.
                Single subscribedSingle2 = apiService2.updateCardholderNonFuelPartner(accountForm2, sessionForm2, deviceForm2, clientForm2, alwaysOnForm2, outletKeyForm2, RequestBody.create(outlet_name2, null), RequestBody.create("", null), RequestBody.create("", null)).subscribeOn(Schedulers.io());
                Scheduler mainScheduler2 = AndroidSchedulers.mainThread();
                Single observedSingle2 = subscribedSingle2.observeOn(mainScheduler2);
                PartnerResponseCallback partnerResponseCallback2 = new PartnerResponseCallback(viewModel2, 2);
                observedSingle2.subscribe(partnerResponseCallback2);
                viewModel2.disposables.add(partnerResponseCallback2);
                break;
            // Mode 2 only unchecks the toggle switch; no request is sent.
            case 2:
                int code3 = RemovePartnerAccountActivity.DEFAULT_CODE;
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                removePartnerAccountActivity.getBinding().toggleSwitch.setChecked(false);
                break;
            // Mode 3 turns Automatic Rewards off: the same request steps as mode 0, except the
            // dialog is not dismissed here and "N" is sent as the flag part.
            case 3:
                int code4 = RemovePartnerAccountActivity.DEFAULT_CODE;
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                RemovePartnerViewModel viewModel3 = removePartnerAccountActivity.getViewModel();
                Partner partner3 = (Partner) removePartnerAccountActivity.getViewModel().partner.getValue();
                Preconditions.checkNotNull(partner3);
                User user3 = (User) new JsonParser().fromJson(User.class, PreferenceManager.getDefaultSharedPreferences(removePartnerAccountActivity).getString("user", null));
                Preconditions.checkExpressionNotNull(user3, "SharedPreferenceHelper(this).user");
                viewModel3.loading.setValue(Boolean.TRUE);
                viewModel3.loader.getClass();
                ApiService apiService3 = ServiceHolder.apiClient.getValue();
                RequestBody accountForm3 = StringBuilderUtils.cardNumberPart(user3, null);
                RequestBody sessionForm3 = StringBuilderUtils.deviceIdPart(user3, null);
                RequestBody deviceForm3 = StringBuilderUtils.securityHashPart(user3, null);
                RequestBody clientForm3 = StringBuilderUtils.cardholderIdPart(user3, null);
                RequestBody alwaysOnForm3 = RequestBody.create("N", null);
                String outlet_outlet_key3 = partner3.getOutlet_outlet_key();
                Preconditions.checkNotNull(outlet_outlet_key3);
                RequestBody outletKeyForm3 = RequestBody.create(outlet_outlet_key3, null);
                String outlet_name3 = partner3.getOutlet_name();
                Preconditions.checkNotNull(outlet_name3);
                Single subscribedSingle3 = apiService3.disablePartnerAccount(accountForm3, sessionForm3, deviceForm3, clientForm3, alwaysOnForm3, outletKeyForm3, RequestBody.create(outlet_name3, null)).subscribeOn(Schedulers.io());
                Scheduler mainScheduler3 = AndroidSchedulers.mainThread();
                Single observedSingle3 = subscribedSingle3.observeOn(mainScheduler3);
                // Callback mode 0 is the only one that casts to DisablePartnerAccountResponse,
                // which is what disablePartnerAccount delivers, and it posts the result to
                // disableResult.
                PartnerResponseCallback partnerResponseCallback3 = new PartnerResponseCallback(viewModel3, 0);
                observedSingle3.subscribe(partnerResponseCallback3);
                viewModel3.disposables.add(partnerResponseCallback3);
                break;
            // Mode 4 only checks the toggle switch again; no request is sent.
            case 4:
                int code5 = RemovePartnerAccountActivity.DEFAULT_CODE;
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                removePartnerAccountActivity.getBinding().toggleSwitch.setChecked(true);
                break;
            // Mode 5 follows the success dialog of a disable and opens the dashboard as a fresh
            // task, so this activity is removed from the back stack.
            case 5:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                Intent intent = new Intent(removePartnerAccountActivity, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                // This is the same dashboard jump as modes 7, 8, 9 and the default branch: tab 1
                // with Intent.FLAG_ACTIVITY_NEW_TASK and Intent.FLAG_ACTIVITY_CLEAR_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                removePartnerAccountActivity.startActivity(intent);
                break;
            // Mode 6 follows a failed disable: the dialog is dismissed and the activity finishes,
            // returning to the screen below it.
            case 6:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                dialogInterface.dismiss();
                removePartnerAccountActivity.finish();
                break;
            // Mode 7 follows a successful enable.
            case 7:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                Intent intent2 = new Intent(removePartnerAccountActivity, DashboardActivity.class);
                intent2.putExtra("TAB", 1);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                removePartnerAccountActivity.startActivity(intent2);
                break;
            // Mode 8 follows a failed enable, so a failure also lands on the dashboard.
            case 8:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                Intent intent3 = new Intent(removePartnerAccountActivity, DashboardActivity.class);
                intent3.putExtra("TAB", 1);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                removePartnerAccountActivity.startActivity(intent3);
                break;
            // Mode 9 follows a successful remove.
            case 9:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                Intent intent4 = new Intent(removePartnerAccountActivity, DashboardActivity.class);
                intent4.putExtra("TAB", 1);
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                removePartnerAccountActivity.startActivity(intent4);
                break;
            // Reached by mode 10, which follows a failed remove, and by any other unlisted value.
            default:
                Preconditions.checkParameterNotNull(removePartnerAccountActivity, "this$0");
                Intent intent5 = new Intent(removePartnerAccountActivity, DashboardActivity.class);
                intent5.putExtra("TAB", 1);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                removePartnerAccountActivity.startActivity(intent5);
                break;
        }
    }
}
