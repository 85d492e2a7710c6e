/*
 * Handles the two buttons of the account-exists screen, and mAction picks which one. Action 0 acts
 * on the account check result: a currency flag of Y registers the account from the sign-up details
 * in the activity's intent, N opens CreateAccountStep3Activity for a result, and any other value,
 * including no result, does nothing. Any other action places a phone call, asking for the call
 * permission first when it is not granted.
 */
package app.register;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import checks.NullChecks;
import com.evvemex.aasmartfuel.models.AccountCheckResponse;
import com.evvemex.aasmartfuel.ui.register.AccountExistsActivity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep3Activity;
import text.StringUtils;

public final class AccountExistsClickListener implements View.OnClickListener {
    public final int mAction;

    public final AccountExistsActivity mActivity;

    public AccountExistsClickListener(AccountExistsActivity accountExistsActivity, int i) {
        this.mAction = i;
        this.mActivity = accountExistsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mAction;
        AccountExistsActivity activity = this.mActivity;
        switch (i) {
            case 0:
                NullChecks.checkParameterNotNull(activity, "this$0");
                String str = null;
                AccountCheckResponse response = (AccountCheckResponse) activity.getViewModel().accountCheckResult.getValue();
                if (NullChecks.areEqual(response != null ? response.getHasCurrency() : null, "Y")) {
                    RegisterViewModel registerViewModel = activity.getViewModel();
                    String barcode = activity.barcode;
                    String pin = activity.pin;
                    // These extras come from the intent CreateAccountStep1Observer builds before
                    // opening this screen; each one passes through NullChecks.checkNotNull before
                    // use.
                    String gender = activity.getIntent().getStringExtra("GENDER");
                    NullChecks.checkNotNull(gender);
                    String firstName = activity.getIntent().getStringExtra("FIRST_NAME");
                    NullChecks.checkNotNull(firstName);
                    String lastName = activity.getIntent().getStringExtra("LAST_NAME");
                    NullChecks.checkNotNull(lastName);
                    String date = activity.getIntent().getStringExtra("BIRTHDAY");
                    NullChecks.checkNotNull(date);
                    // Reverses the step-one conversion: the birthday arrives with '-' separators
                    // and is sent with '/'.
                    String birthDate = StringUtils.replace(date, "-", "/");
                    String countryCode = activity.getIntent().getStringExtra("MOBILE_CODE");
                    NullChecks.checkNotNull(countryCode);
                    String mobileNumber = activity.getIntent().getStringExtra("MOBILE");
                    NullChecks.checkNotNull(mobileNumber);
                    String email = activity.getIntent().getStringExtra("EMAIL");
                    NullChecks.checkNotNull(email);
                    // No fuel card number is collected on this path, so an empty string is sent.
                    String fuelCardNum = "";
                    // Reads the result again for the currency flag, which the check above found to
                    // be Y.
                    Object result = activity.getViewModel().accountCheckResult.getValue();
                    NullChecks.checkNotNull(result);
                    String hasCurrency = ((AccountCheckResponse) result).getHasCurrency();
                    NullChecks.checkNotNull(hasCurrency);
                    registerViewModel.registerAccount(barcode, pin, gender, firstName, lastName, birthDate, countryCode, mobileNumber, email, fuelCardNum, hasCurrency);
                    return;
                } else {
                    AccountCheckResponse response1 = (AccountCheckResponse) activity.getViewModel().accountCheckResult.getValue();
                    if (NullChecks.areEqual(response1 != null ? response1.getHasCurrency() : str, "N")) {
                        // TYPE is passed as SELECT, and the reply comes back to the activity with
                        // request code 101.
                        activity.startActivityForResult(new Intent(activity, CreateAccountStep3Activity.class).putExtra("TYPE", "SELECT"), 101);
                    }
                    return;
                }
            default:
                NullChecks.checkParameterNotNull(activity, "this$0");
                // Any permission result other than -1 counts as granted and dials the fixed number
                // directly.
                if (activity.checkSelfPermission("android.permission.CALL_PHONE") != -1) {
                    Intent intent = new Intent("android.intent.action.CALL");
                    intent.setData(Uri.parse("tel:" + "0800123456"));
                    activity.startActivity(intent);
                    return;
                }
                // Without the permission, only the request is made (request code 1); this click
                // does not place the call.
                activity.requestPermissions(new String[]{"android.permission.CALL_PHONE"}, 1);
        }
    }
}
