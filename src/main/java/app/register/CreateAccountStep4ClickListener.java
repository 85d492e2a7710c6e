package app.register;

import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;

import app.api.ApiService;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.Address;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep4Activity;
import ui.passcode.ImageBindingAdapters;

public final class CreateAccountStep4ClickListener implements View.OnClickListener {
    /**
     * A caseId of 0 submits the account. 1 opens the terms page and any other value opens the
     * privacy page.
     */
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
                if (activity.getBinding().addressInput.isChecked() && activity.getBinding().stateInput.isChecked()) {
                    RegisterViewModel viewModel = activity.getViewModel();
                    // Barcode, PIN, address DPID, country, state and city fall back to "" when
                    // absent. The other intent fields are read with no default.
                    String barcode = activity.getIntent().hasExtra("BARCODE") ? activity.getIntent().getStringExtra("BARCODE") : "";
                    pd.c_2.j(barcode);
                    String pin = activity.getIntent().hasExtra("PIN") ? activity.getIntent().getStringExtra("PIN") : "";
                    pd.c_2.j(pin);
                    String password = activity.getIntent().getStringExtra("PASSWORD");
                    pd.c_2.j(password);
                    String gender = activity.getIntent().getStringExtra("GENDER");
                    pd.c_2.j(gender);
                    String firstName = activity.getIntent().getStringExtra("FIRST_NAME");
                    pd.c_2.j(firstName);
                    String lastName = activity.getIntent().getStringExtra("LAST_NAME");
                    pd.c_2.j(lastName);
                    String birthDate = activity.getIntent().getStringExtra("BIRTHDAY");
                    pd.c_2.j(birthDate);
                    // The marketing opt-ins are sent as "Y" or "N", taken from these two
                    // checkboxes rather than from the policy checkboxes above.
                    String email = activity.getBinding().cityInputLayout.isChecked() ? "Y" : "N";
                    String sms = activity.getBinding().stateInputLayout.isChecked() ? "Y" : "N";
                    String mobileCode = activity.getIntent().getStringExtra("MOBILE_CODE");
                    pd.c_2.j(mobileCode);
                    String mobileNo = activity.getIntent().getStringExtra("MOBILE");
                    pd.c_2.j(mobileNo);
                    String emailID = activity.getIntent().getStringExtra("EMAIL");
                    pd.c_2.j(emailID);
                    String dpID = activity.getIntent().getParcelableExtra("ADDRESS") != null ? ((Address) activity.getIntent().getParcelableExtra("ADDRESS")).getDpid() : "";
                    pd.c_2.j(dpID);
                    // An empty string is sent when no token has been stored in the default
                    // preferences.
                    String token = PreferenceManager.getDefaultSharedPreferences(activity).getString("token", "");
                    String rewardType = activity.getIntent().getStringExtra("REWARD_TYPE");
                    pd.c_2.j(rewardType);
                    String srcFrom = activity.getIntent().getStringExtra("REGISTRATION_TYPE");
                    pd.c_2.j(srcFrom);
                    String countryCode = activity.getIntent().getStringExtra("COUNTRY") != null ? activity.getIntent().getStringExtra("COUNTRY") : "";
                    pd.c_2.j(countryCode);
                    String stateCode = activity.getIntent().getStringExtra("STATE") != null ? activity.getIntent().getStringExtra("STATE") : "";
                    pd.c_2.j(stateCode);
                    String cityCode = activity.getIntent().getStringExtra("CITY") != null ? activity.getIntent().getStringExtra("CITY") : "";
                    pd.c_2.j(cityCode);
                    // The loading state is raised before the request is built, so the progress bar
                    // shows for the whole call.
                    viewModel.loadingState.l(Boolean.TRUE);
                    ApiService apiService = androidx.datastore.preferences.protobuf.h_2.d();
                    // The arguments are positional, so their order must match the createAccount
                    // parameter list. Device manufacturer, model and OS release are sent alongside
                    // the form fields.
                    aj.b_2 request = apiService.createAccount(ej.c_2.d(barcode, null), ej.c_2.d(pin, null), ej.c_2.d(password, null), ej.c_2.d(gender, null), ej.c_2.d(firstName, null), ej.c_2.d(lastName, null), ej.c_2.d(birthDate, null), ej.c_2.d(email, null), ej.c_2.d(sms, null), ej.c_2.d(mobileCode, null), ej.c_2.d(mobileNo, null), ej.c_2.d(emailID, null), ej.c_2.d(Build.MANUFACTURER, null), ej.c_2.d(Build.MODEL, null), ej.c_2.d(Build.VERSION.RELEASE, null), ej.c_2.d(dpID, null), ej.c_2.d(token, null), ej.c_2.d(rewardType, null), ej.c_2.d(ImageBindingAdapters.getDeviceId(), null), ej.c_2.d(srcFrom, null), ej.c_2.d(countryCode, null), ej.c_2.d(stateCode, null), ej.c_2.d(cityCode, null)).c(ej.g_2.a);
                    si.i_2 scheduler = ri.c_2.a();
                    si.j_2 single = new aj.b_2(0, request, scheduler);
                    RegisterResponseCallback callback = new RegisterResponseCallback(viewModel, 3);
                    single.a(callback);
                    // The callback is held in the view model's disposables so that the request
                    // stays tied to the view model rather than to this listener.
                    viewModel.disposables.b(callback);
                } else {
                    ImageBindingAdapters.showMessage(activity, "Please check privacy policy and terms & conditions");
                }
                break;
            case 1:
                p.a_2 termsBuilder = new p.a_2();
                // Both pages are opened with the toolbar tinted in colorPrimary.
                termsBuilder.b(o2.d_2.a(activity, R.color.colorPrimary));
                termsBuilder.a().n(activity, Uri.parse("http://www.motoring-club.example/site-info/terms-and-conditions/fuel-rewards/"));
                break;
            default:
                p.a_2 privacyBuilder = new p.a_2();
                privacyBuilder.b(o2.d_2.a(activity, R.color.colorPrimary));
                privacyBuilder.a().n(activity, Uri.parse("http://www.motoring-club.example/site-info/terms-and-conditions/privacy-policy/"));
                break;
        }
    }
}
