/*
 * Handles the three tappable controls on the connect-account screen, chosen by the type code given
 * at construction. Type 0 validates the form and then branches on the intent's REWARD_TYPE extra.
 * A one-off reward sends the link request straight away. An always-on reward first asks for
 * confirmation through ConnectAccountDialogListener. Types 1 and others open fixed web pages in a
 * Custom Tab. Requests set the view model's loading flag, run on the IO scheduler, and report
 * through ConnectAccountSingleObserver. That observer writes the result back into the view model's
 * LiveData for ConnectAccountObserver to display.
 */
package app.connectaccount;

import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;


import app.api.ApiService;
import app.api.ServiceHolder;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.connect_account.ConnectAccountActivity;

import androidx.core.content.ContextCompat;

import androidx.browser.customtabs.CustomTabsIntent;

import okhttp3.RequestBody;

import java.util.Objects;

import json.JsonParser;

import io.reactivex.Scheduler;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import ui.passcode.ImageBindingAdapters;

import app.util.StringBuilderUtils;




import text.StringUtils;

/**
 * One listener class serves several views: type 0 is the continue action, type 1 opens the join
 * page, and any other value opens the log-in page.
 */
public final class ConnectAccountClickListener implements View.OnClickListener {
    public final int type;
    public final ConnectAccountActivity activity;

    public ConnectAccountClickListener(ConnectAccountActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        ConnectAccountActivity connectAccountActivity = activity;
        switch (type) {
            case 0:
                int defaultValue = ConnectAccountActivity.DEFAULT_VALUE;
                boolean valid = true;
                // checkBox2 is the terms and privacy box; checkBox, read below, is the permission
                // box, and both must be ticked for the normal case.
                boolean termsAccepted = connectAccountActivity.getBinding().checkBox2.isChecked();
                Object partnerValue = connectAccountActivity.getViewModel().partnerData.getValue();
                // partnerData must already hold a Partner before any click, or this throws
                // NullPointerException and the click is lost.
                Objects.requireNonNull(partnerValue);
                Partner partner = (Partner) partnerValue;
                // Qantas partners need both frequent flyer fields filled in
                if (StringUtils.matches(partner.getTitle(), "Qantas", false)) {
                    if (String.valueOf(connectAccountActivity.getBinding().thirdInput.getText()).length() == 0) {
                        connectAccountActivity.getBinding().thirdLayout.setError("Enter Qantas Frequent Flyer Number");
                        valid = false;
                    }
                    if (String.valueOf(connectAccountActivity.getBinding().fourthInput.getText()).length() == 0) {
                        connectAccountActivity.getBinding().fourthLayout.setError("Enter Qantas Frequent Flyer Last Name");
                        valid = false;
                    }
                    // For this partner the terms box is treated as ticked, so only the two text
                    // fields and the permission box gate the request.
                    termsAccepted = true;
                }
                // Failures are reported one at a time in a fixed order: the permission box first,
                // then terms. For example, with the permission box unticked and an empty field,
                // the user sees the permission snackbar and the field error together.
                if (!valid || !termsAccepted || !connectAccountActivity.getBinding().checkBox.isChecked()) {
                    if (!connectAccountActivity.getBinding().checkBox.isChecked()) {
                        ImageBindingAdapters.showSnackbar(connectAccountActivity, "Please give the permission to proceed");
                        return;
                    } else if (!termsAccepted) {
                        ImageBindingAdapters.showSnackbar(connectAccountActivity, "Please agree to terms and condition and privacy policy to proceed");
                        return;
                    } else {
                        // Only empty fields remain, and their errors are already shown on the
                        // input layouts, so no snackbar is needed.
                        return;
                    }
                } else if (Objects.equals(connectAccountActivity.getIntent().getStringExtra("REWARD_TYPE"), "ONE_OFF")) {
                    ConnectAccountViewModel viewModel = connectAccountActivity.getViewModel();
                    Object partnerValue2 = connectAccountActivity.getViewModel().partnerData.getValue();
                    Objects.requireNonNull(partnerValue2);
                    Partner partner2 = (Partner) partnerValue2;
                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(connectAccountActivity);
                    // The signed-in user is stored as JSON under "user" in the default
                    // preferences; the four identity parts below are built from it.
                    User user = (User) new JsonParser().fromJson(User.class, defaultSharedPreferences.getString("user", null));
                    String frequentFlyerNumber = String.valueOf(connectAccountActivity.getBinding().thirdInput.getText());
                    String lastName = String.valueOf(connectAccountActivity.getBinding().fourthInput.getText());
                    // Turning loading on shows the progress bar through the activity's observer;
                    // ConnectAccountSingleObserver turns it off on success or error.
                    viewModel.loading.setValue(Boolean.TRUE);
                    ApiService apiService = ServiceHolder.apiClient.getValue();
                    RequestBody memberIdPart = StringBuilderUtils.cardNumberPart(user, null);
                    RequestBody sessionPart = StringBuilderUtils.deviceIdPart(user, null);
                    RequestBody tokenPart = StringBuilderUtils.securityHashPart(user, null);
                    RequestBody devicePart = StringBuilderUtils.cardholderIdPart(user, null);
                    // The literal "Y" fills the enabled slot of the request; every part is built
                    // with a null media type.
                    RequestBody enabledPart = RequestBody.create("Y", null);
                    String outletKey = partner2.getOutlet_outlet_key();
                    Objects.requireNonNull(outletKey);
                    RequestBody outletKeyPart = RequestBody.create(outletKey, null);
                    String outletName = partner2.getOutlet_name();
                    Objects.requireNonNull(outletName);
                    // The nine parts go in this fixed order: four user parts, the enabled flag,
                    // outlet key, outlet name, then frequent flyer number and last name.
                    Single request = apiService.connectPartnerAccountAlwaysOn(memberIdPart, sessionPart, tokenPart, devicePart,
                            enabledPart, outletKeyPart, RequestBody.create(outletName, null),
                            RequestBody.create(frequentFlyerNumber, null), RequestBody.create(lastName, null))
                            .subscribeOn(Schedulers.io());
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    // Results are delivered on the main thread because the observer calls setValue
                    // on LiveData, which must run there.
                    Single source = request.observeOn(mainScheduler);
                    // Type 0 makes the observer treat the result as a
                    // DisablePartnerAccountResponse and post it to disablePartnerResponse.
                    ConnectAccountSingleObserver observer = new ConnectAccountSingleObserver(viewModel, 0);
                    source.subscribe(observer);
                    // Registering the observer lets the view model's onCleared dispose it if the
                    // screen goes away before the response arrives.
                    viewModel.compositeDisposable.add(observer);
                    return;
                } else if (Objects.equals(connectAccountActivity.getIntent().getStringExtra("REWARD_TYPE"), "ALWAYS_ON")) {
                    Object partnerValue3 = connectAccountActivity.getViewModel().partnerData.getValue();
                    Objects.requireNonNull(partnerValue3);
                    String outlet_name = ((Partner) partnerValue3).getOutlet_name();
                    Object partnerValue4 = connectAccountActivity.getViewModel().partnerData.getValue();
                    Objects.requireNonNull(partnerValue4);
                    String currencyInfo = ((Partner) partnerValue4).getCurrencyInfo();
                    // No request is sent here; choosing "Yes" runs ConnectAccountDialogListener
                    // type 0, which sends the request.
                    ImageBindingAdapters.showAlertDialog(connectAccountActivity, "You're about to enable Automatic Rewards", "Are you sure you want to enable Automatic Rewards for " + outlet_name + "? (Your FuelPerks discounts will automatically convert to " + currencyInfo + " as you earn them.)", "Yes", "Cancel", true, new ConnectAccountDialogListener(connectAccountActivity, 0), null);
                    return;
                } else {
                    return;
                }
            // Opens the join page in a Custom Tab whose toolbar uses the app's primary colour.
            case 1:
                int joinDefaultValue = ConnectAccountActivity.DEFAULT_VALUE;
                CustomTabsIntent.Builder customTabsBuilder = new CustomTabsIntent.Builder();
                customTabsBuilder.setToolbarColor(ContextCompat.getColor(connectAccountActivity, R.color.colorPrimary));
                customTabsBuilder.build().launchUrl(connectAccountActivity, Uri.parse("https://www.qantas.com/nz/en/frequent-flyer/discover-and-join/join-now.html/code/fuelperks"));
                return;
            // Every type other than 0 and 1 opens the log-in page the same way.
            default:
                int loginDefaultValue = ConnectAccountActivity.DEFAULT_VALUE;
                CustomTabsIntent.Builder customTabsBuilder2 = new CustomTabsIntent.Builder();
                customTabsBuilder2.setToolbarColor(ContextCompat.getColor(connectAccountActivity, R.color.colorPrimary));
                customTabsBuilder2.build().launchUrl(connectAccountActivity, Uri.parse("https://www.qantas.com/nz/en/frequent-flyer/log-in.html"));
                return;
        }
    }
}
