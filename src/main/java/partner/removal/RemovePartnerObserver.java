/*
 * Reacts to changes in the remove-partner screen's LiveData, with mode choosing which value type
 * is expected and how the activity's views respond. Mode 0 sets the toggle switch or info text
 * from a Partner, 1 shows or hides the progress bar, 2 shows an error snackbar, 3 handles a
 * disable result, 4 an enable result and other values a remove result. Result branches check the
 * error code, update the local database and stored "data" JSON on success, then show an alert
 * whose Close button is a RemovePartnerDialogListener.
 */
package partner.removal;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import androidx.lifecycle.Observer;

import app.databinding.ViewBindingBase;
import com.evvemex.aasmartfuel.database.AppDatabase;
import app.db.dao.PartnerDao;

import checks.Preconditions;

import com.evvemex.aasmartfuel.AASmartfuelApplication;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.DisablePartnerAccountResponse;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.Rewards;
import com.evvemex.aasmartfuel.ui.reward_partners_acounts.RemovePartnerAccountActivity;

import json.JsonParser;

import ui.passcode.ImageBindingAdapters;
import text.Helpers;

import java.util.Arrays;

public final class RemovePartnerObserver implements Observer {
    public final RemovePartnerAccountActivity activity;
    /**
     * Must match the LiveData this observer is registered on, since each branch casts obj to that
     * branch's type.
     */
    public final int mode;

    public RemovePartnerObserver(RemovePartnerAccountActivity removePartnerAccountActivity, int mode) {
        this.mode = mode;
        this.activity = removePartnerAccountActivity;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        RemovePartnerAccountActivity removePartnerAccountActivity = this.activity;
        switch (this.mode) {
            case 0:
                Partner partner = (Partner) obj;
                // A null partner unchecks the toggle switch.
                if (partner != null) {
                    Partner currentPartner = (Partner) removePartnerAccountActivity.getViewModel().partner.getValue();
                    // When the outlet keys match, the toggle switch is checked; when they differ,
                    // the container is hidden (8 is View.GONE) and infoText names the outlet
                    // currently set as the Automatic Reward.
                    if (!Preconditions.areEqual(partner.getOutlet_outlet_key(), currentPartner != null ? currentPartner.getOutlet_outlet_key() : null)) {
                        removePartnerAccountActivity.getBinding().container.setVisibility(8);
                        ViewBindingBase binding = removePartnerAccountActivity.getBinding();
                        String string = String.format("Your Automatic Reward is currently set to %s. To change this, first disable %s as your Automatic Reward choice.", Arrays.copyOf(new Object[]{partner.getOutlet_name(), partner.getOutlet_name(), partner.getOutlet_name()}, 3));
                        Preconditions.checkExpressionNotNull(string, "format(this, *args)");
                        binding.infoText.setText(string);
                        break;
                    } else {
                        removePartnerAccountActivity.getBinding().toggleSwitch.setChecked(true);
                        break;
                    }
                } else {
                    removePartnerAccountActivity.getBinding().toggleSwitch.setChecked(false);
                    break;
                }
            case 1:
                Boolean bool = (Boolean) obj;
                Preconditions.checkExpressionNotNull(bool, "it");
                // 0 is View.VISIBLE and 8 is View.GONE, so the hidden progress bar takes no space.
                removePartnerAccountActivity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(bool.booleanValue() ? 0 : 8);
                break;
            case 2:
                String str = (String) obj;
                Preconditions.checkExpressionNotNull(str, "it");
                // Each posted error string is shown as a snackbar on the activity.
                ImageBindingAdapters.showSnackbar(removePartnerAccountActivity, str);
                break;
            case 3:
                DisablePartnerAccountResponse disablePartnerAccountResponse = (DisablePartnerAccountResponse) obj;
                Integer errorCode = disablePartnerAccountResponse.getErrorCode();
                // A missing error code counts as a failure; only an explicit 0 is success.
                if (errorCode == null || errorCode.intValue() != 0) {
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // In the failure dialog, Close uses listener mode 6, which finishes the
                    // activity.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity, "Unable to disable Automatic Rewards", Helpers.concatThree("Sorry, we've been unable to disable Automatic Rewards for ", ((Partner) removePartnerAccountActivity.getViewModel().partner.getValue()).getOutlet_name(), ". Please check your account connection and try again. If you continue to have errors, please contact us on 0800 000 000"), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity, 6), null);
                    break;
                } else {
                    // The partner table is cleared and then refilled from the response's rewards,
                    // so the local list matches the server's after the change.
                    AppDatabase.getInstance(removePartnerAccountActivity).partnerDao().clearAll();
                    PartnerDao partnerDao = AppDatabase.getInstance(removePartnerAccountActivity).partnerDao();
                    Rewards rewards = disablePartnerAccountResponse.getRewards();
                    // Passing null when rewards is missing makes this one check cover both the
                    // rewards object and its partner list.
                    Preconditions.checkNotNull(rewards != null ? rewards.getPartners() : null);
                    partnerDao.insertPartners(rewards.getPartners());
                    AASmartfuelApplication application = AASmartfuelApplication.instance;
                    // The stored "data" JSON is read back, and a parse failure or a null result
                    // falls back to an empty DataResponse, so the update below always has an
                    // object to write.
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance);
                    DataResponse dataResponse;
                    try {
                        dataResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences.getString("data", null));
                    } catch (Exception e) {
                        dataResponse = new DataResponse();
                    }
                    if (dataResponse == null) {
                        dataResponse = new DataResponse();
                    }
                    // Blanking both outlet names and setting alwaysOn to "N" records in the stored
                    // data that no Automatic Reward outlet is set.
                    dataResponse.setOutletName("");
                    dataResponse.setOutletDisplayName("");
                    dataResponse.setAlwaysOn("N");
                    AASmartfuelApplication appContext = AASmartfuelApplication.instance;
                    String serialized = new JsonParser().toJson(dataResponse);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(appContext).edit();
                    editor.putString("data", serialized);
                    // commit writes synchronously, so the new value is saved before the success
                    // dialog appears.
                    editor.commit();
                    SharedPreferences defaultSharedPreferences2 = PreferenceManager.getDefaultSharedPreferences(AASmartfuelApplication.instance);
                    try {
                        DataResponse savedResponse = (DataResponse) new JsonParser().fromJson(DataResponse.class, defaultSharedPreferences2.getString("data", null));
                    } catch (Exception e2) {
                        new DataResponse();
                    }
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // In the success dialog, Close uses listener mode 5, which opens the dashboard
                    // on tab 1.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity, "Success", Helpers.concatThree("You have successfully disabled Automatic Reward for ", ((Partner) removePartnerAccountActivity.getViewModel().partner.getValue()).getOutlet_name(), ". You can opt in at anytime by choosing always on option, or turning this on in settings."), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity, 5), null);
                    break;
                }
            case 4:
                // Mode 4 and the default share handleDataResponse because both carry a
                // DataResponse; the wording is chosen there by mode.
                handleDataResponse((DataResponse) obj);
                break;
            default:
                handleDataResponse((DataResponse) obj);
                break;
        }
    }

    /**
     * Mode 4 handles an enable result and every other mode a remove result; both take the same
     * steps and differ only in the dialog text, in showing the outlet name or the partner title,
     * and in the listener modes on the Close button.
     */
    public final void handleDataResponse(DataResponse dataResponse) {
        switch (this.mode) {
            case 4:
                RemovePartnerAccountActivity removePartnerAccountActivity = this.activity;
                Integer errorCode = dataResponse.getErrorCode();
                // This is the same success test as the disable branch: a null or non-zero error
                // code is a failure.
                if (errorCode == null || errorCode.intValue() != 0) {
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // Listener mode 8 sends the user to the dashboard even after a failed enable.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity, "Unable to enable Automatic Rewards", Helpers.concatThree("Sorry, we've been unable to enable Automatic Rewards for ", ((Partner) removePartnerAccountActivity.getViewModel().partner.getValue()).getOutlet_name(), ". Please check your account connection and try again. If you continue to have errors, please contact us on 0800 000 000."), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity, 8), null);
                    break;
                } else {
                    // Notifications and transactions from the response are written to their
                    // tables, then the partner table is replaced wholesale.
                    AppDatabase.getInstance(removePartnerAccountActivity).notifyDao().insertAll(dataResponse.getNotifications().getNotify());
                    AppDatabase.getInstance(removePartnerAccountActivity).txnDao().runInTransaction();
                    AppDatabase.getInstance(removePartnerAccountActivity).txnDao().upsertAll(dataResponse.getTransactions().getTxn());
                    AppDatabase.getInstance(removePartnerAccountActivity).partnerDao().clearAll();
                    AppDatabase.getInstance(removePartnerAccountActivity).partnerDao().insertPartners(dataResponse.getRewards().getPartners());
                    // The three lists are cleared before serializing, so the "data" JSON keeps
                    // only the remaining fields while the lists are stored in the database.
                    dataResponse.setNotifications(null);
                    dataResponse.setTransactions(null);
                    dataResponse.setRewards(null);
                    String serialized = new JsonParser().toJson(dataResponse);
                    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(removePartnerAccountActivity).edit();
                    editor.putString("data", serialized);
                    editor.commit();
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // Listener mode 7 opens the dashboard.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity, "Success", Helpers.concatThree("You have successfully enabled Automatic Rewards for ", ((Partner) removePartnerAccountActivity.getViewModel().partner.getValue()).getOutlet_name(), ". You can opt out at anytime by choosing another reward partner, or turning this off in settings."), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity, 7), null);
                    break;
                }
            default:
                RemovePartnerAccountActivity removePartnerAccountActivity2 = this.activity;
                Integer errorCode2 = dataResponse.getErrorCode();
                if (errorCode2 == null || errorCode2.intValue() != 0) {
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // Listener mode 10 has no case of its own in RemovePartnerDialogListener and
                    // falls to its dashboard default.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity2, "Alert", Helpers.concatThree("Sorry, we've been unable to remove ", ((Partner) removePartnerAccountActivity2.getViewModel().partner.getValue()).getTitle(), " account. Please check your account connection and try again. If you continue to have errors, please contact us on 0800 000 000."), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity2, 10), null);
                    break;
                } else {
                    // These are the same database and preference updates as in the enable branch.
                    AppDatabase.getInstance(removePartnerAccountActivity2).notifyDao().insertAll(dataResponse.getNotifications().getNotify());
                    AppDatabase.getInstance(removePartnerAccountActivity2).txnDao().runInTransaction();
                    AppDatabase.getInstance(removePartnerAccountActivity2).txnDao().upsertAll(dataResponse.getTransactions().getTxn());
                    AppDatabase.getInstance(removePartnerAccountActivity2).partnerDao().clearAll();
                    AppDatabase.getInstance(removePartnerAccountActivity2).partnerDao().insertPartners(dataResponse.getRewards().getPartners());
                    dataResponse.setNotifications(null);
                    dataResponse.setTransactions(null);
                    dataResponse.setRewards(null);
                    String serialized2 = new JsonParser().toJson(dataResponse);
                    SharedPreferences.Editor editor2 = PreferenceManager.getDefaultSharedPreferences(removePartnerAccountActivity2).edit();
                    editor2.putString("data", serialized2);
                    editor2.commit();
                    int code = RemovePartnerAccountActivity.DEFAULT_CODE;
                    // Listener mode 9 opens the dashboard.
                    ImageBindingAdapters.showAlertDialog(removePartnerAccountActivity2, "Success", Helpers.concatThree("You have successfully removed ", ((Partner) removePartnerAccountActivity2.getViewModel().partner.getValue()).getTitle(), " account."), "Close", null, false, new RemovePartnerDialogListener(removePartnerAccountActivity2, 9), null);
                    break;
                }
        }
    }
}
