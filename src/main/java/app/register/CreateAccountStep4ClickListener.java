/*
 * Handles clicks on the final registration screen. caseId 0 submits the account: with both consent
 * switches on, it gathers values that earlier steps put in the intent, the email and SMS opt-ins,
 * a stored token and device details. It raises the loading flag and sends everything through the
 * API service. The request runs on an IO thread, and its result is delivered on the main thread to
 * a RegisterResponseCallback held in the view model's disposables. caseId 1 opens the terms and
 * conditions page in a Custom Tab, and any other value opens the privacy policy page.
 */
package app.register;

import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import checks.Preconditions;

import app.api.ApiService;
import app.api.ServiceHolder;

import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.RequestBody;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep4Activity;
import ui.passcode.ImageBindingAdapters;

public final class CreateAccountStep4ClickListener implements View.OnClickListener {
    public final int caseId;

    public final CreateAccountStep4Activity activity;

    public    CreateAccountStep4ClickListener(CreateAccountStep4Activity activity,int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override public final void onClick(View it) {
        switch(caseId) {
            case 0:
                // Both the privacy policy and the terms checkboxes must be ticked.
                if (activity.getBinding().privacyPolicySwitch.isChecked() && activity.getBinding().termAndConditionsSwitch.isChecked()) {
                    RegisterViewModel viewModel = activity.getViewModel();
                    // BARCODE and PIN fall back to an empty string when the key is absent; a null
                    // reaches checkNotNull only if the key exists without a string value.
                    String barcode = activity.getIntent().hasExtra("BARCODE") ? activity.getIntent().getStringExtra("BARCODE") : "";
                    Preconditions.checkNotNull(barcode);
                    String pin = activity.getIntent().hasExtra("PIN") ? activity.getIntent().getStringExtra("PIN") : "";
                    Preconditions.checkNotNull(pin);
                    // These extras have no fallback, so they depend on earlier steps having stored
                    // them in the intent.
                    String password = activity.getIntent().getStringExtra("PASSWORD");
                    Preconditions.checkNotNull(password);
                    String gender = activity.getIntent().getStringExtra("GENDER");
                    Preconditions.checkNotNull(gender);
                    String firstName = activity.getIntent().getStringExtra("FIRST_NAME");
                    Preconditions.checkNotNull(firstName);
                    String lastName = activity.getIntent().getStringExtra("LAST_NAME");
                    Preconditions.checkNotNull(lastName);
                    String birthDate = activity.getIntent().getStringExtra("BIRTHDAY");
                    Preconditions.checkNotNull(birthDate);
                    // The marketing switches are sent as "Y" or "N" flags, so a ticked email
                    // switch and an unticked SMS switch give "Y" and "N".
                    String email = activity.getBinding().emailSwitch.isChecked() ? "Y" : "N";
                    String sms = activity.getBinding().smsSwitch.isChecked() ? "Y" : "N";
                    String mobileCode = activity.getIntent().getStringExtra("MOBILE_CODE");
                    Preconditions.checkNotNull(mobileCode);
                    String mobileNo = activity.getIntent().getStringExtra("MOBILE");
                    Preconditions.checkNotNull(mobileNo);
                    String emailID = activity.getIntent().getStringExtra("EMAIL");
                    Preconditions.checkNotNull(emailID);
                    // The delivery-point id comes from the Address parcel passed down as ADDRESS;
                    // with no address extra an empty string is sent.
                    String dpID = activity.getIntent().getParcelableExtra("ADDRESS") != null ? ((Address) activity.getIntent().getParcelableExtra("ADDRESS")).getDpid() : "";
                    Preconditions.checkNotNull(dpID);
                    // The token is read from default shared preferences and is empty when none has
                    // been saved.
                    String token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "");
                    String rewardType = activity.getIntent().getStringExtra("REWARD_TYPE");
                    Preconditions.checkNotNull(rewardType);
                    String srcFrom = activity.getIntent().getStringExtra("REGISTRATION_TYPE");
                    Preconditions.checkNotNull(srcFrom);
                    // Country, state and city default to an empty string when absent, so the
                    // request still carries all three fields.
                    String countryCode = activity.getIntent().getStringExtra("COUNTRY") != null ? activity.getIntent().getStringExtra("COUNTRY") : "";
                    Preconditions.checkNotNull(countryCode);
                    String stateCode = activity.getIntent().getStringExtra("STATE") != null ? activity.getIntent().getStringExtra("STATE") : "";
                    Preconditions.checkNotNull(stateCode);
                    String cityCode = activity.getIntent().getStringExtra("CITY") != null ? activity.getIntent().getStringExtra("CITY") : "";
                    Preconditions.checkNotNull(cityCode);
                    // Loading is set before the request is built, so observers can show the
                    // progress bar while the call is in flight.
                    viewModel.loadingState.setValue(Boolean.TRUE);

                    // Each value is wrapped with RequestBody.create and a null media type, and
                    // subscribeOn moves the network call onto the IO scheduler.
                    ApiService apiService = ServiceHolder.apiClient.getValue();
                    // The arguments are positional, so their order must match the addUserMobileNativeApp
                    // parameter list. Device manufacturer, model and OS release are sent alongside
                    // the form fields.
                    Single request = apiService.addUserMobileNativeApp(RequestBody.create(barcode, null), RequestBody.create(pin, null), RequestBody.create(password, null), RequestBody.create(gender, null), RequestBody.create(firstName, null), RequestBody.create(lastName, null), RequestBody.create(birthDate, null), RequestBody.create(email, null), RequestBody.create(sms, null), RequestBody.create(mobileCode, null), RequestBody.create(mobileNo, null), RequestBody.create(emailID, null), RequestBody.create(Build.MANUFACTURER, null), RequestBody.create(Build.MODEL, null), RequestBody.create(Build.VERSION.RELEASE, null), RequestBody.create(dpID, null), RequestBody.create(token, null), RequestBody.create(rewardType, null), RequestBody.create(ImageBindingAdapters.getAppVersionName(), null), RequestBody.create(srcFrom, null), RequestBody.create(countryCode, null), RequestBody.create(stateCode, null), RequestBody.create(cityCode, null)).subscribeOn(Schedulers.io());
                    Scheduler scheduler = AndroidSchedulers.mainThread();
                    // Results are observed on the main thread, so the callback can update LiveData
                    // and views directly.
                    Single single = request.observeOn(scheduler);
                    RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 3);
                    single.subscribe(callback);
                    // Tracking the callback in disposables lets the subscription be disposed
                    // together with the view model's other subscriptions.
                    viewModel.disposables.add(callback);
                } else {
                    // Without both consents no request is made and the loading flag is left
                    // unchanged.
                    ImageBindingAdapters.showSnackbar(activity, "Please check privacy policy and terms & conditions");
                }
                break;
            case 1:
                CustomTabsIntent.Builder termsBuilder = new CustomTabsIntent.Builder();
                // The Custom Tab toolbar is tinted with the app's primary colour so the external
                // page matches the app.
                termsBuilder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                termsBuilder.build().launchUrl(activity, Uri.parse("http://www.motoring-club.example/site-info/terms-and-conditions/fuel-rewards/"));
                break;
            // The default covers caseId 2 and any other value, and all of them open the privacy
            // policy page.
            default:
                CustomTabsIntent.Builder privacyBuilder = new CustomTabsIntent.Builder();
                privacyBuilder.setToolbarColor(ContextCompat.getColor(activity, R.color.colorPrimary));
                privacyBuilder.build().launchUrl(activity, Uri.parse("http://www.motoring-club.example/site-info/terms-and-conditions/privacy-policy/"));
                break;
        }
    }
}
