/*
 * Drives the step-one sign-up form from its view model's LiveData, and mAction picks the handling.
 * Actions 0 to 6 pass an error string to showError, action 7 acts on the AccountCheckResponse, and
 * any higher action toggles the progress bar. Error code 86 leads to AccountExistsActivity, code 0
 * with email match N leads to CreateAccountStep2Activity, and code 0 with match Y shows a
 * snackbar. Both forward screens receive the incoming extras plus the form fields, so later steps
 * read the details from their intents.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.lifecycle.Observer;

import androidx.appcompat.app.AlertDialog;
import checks.NullChecks;
import com.evvemex.aasmartfuel.DismissDialogClickListener;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.AccountCheckResponse;
import com.evvemex.aasmartfuel.ui.register.AccountExistsActivity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep1Activity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep2Activity;
import text.StringUtils;
import ui.passcode.ImageBindingAdapters;

public final class CreateAccountStep1Observer implements Observer {
    public final int mAction;

    public final CreateAccountStep1Activity mActivity;

    public CreateAccountStep1Observer(CreateAccountStep1Activity createAccountStep1Activity, int i) {
        this.mAction = i;
        this.mActivity = createAccountStep1Activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mAction;
        CreateAccountStep1Activity activity = this.mActivity;
        switch (i) {
            case 0:
                // showError switches on the same mAction, so the error lands where this observer's
                // action number points.
                showError((String) obj);
                return;
            case 1:
                showError((String) obj);
                return;
            case 2:
                showError((String) obj);
                return;
            case 3:
                showError((String) obj);
                return;
            case 4:
                showError((String) obj);
                return;
            case 5:
                showError((String) obj);
                return;
            case 6:
                showError((String) obj);
                return;
            case 7:
                AccountCheckResponse accountCheckResponse = (AccountCheckResponse) obj;
                Integer errorCode = accountCheckResponse.getErrorCode();
                // Field order: sixthInput is the first name, fourthInput the last name, thirdInput
                // the gender, secondInput the birthday, seventhInput the mobile code and
                // fifthInput the mobile number.
                if (errorCode != null && errorCode.intValue() == 86) {
                    Intent intent = new Intent(activity, AccountExistsActivity.class);
                    Bundle extras = activity.getIntent().getExtras();
                    NullChecks.checkNotNull(extras);
                    intent.putExtras(extras);
                    intent.putExtra("FIRST_NAME", String.valueOf(activity.getBinding().sixthInput.getText()));
                    intent.putExtra("LAST_NAME", String.valueOf(activity.getBinding().fourthInput.getText()));
                    intent.putExtra("GENDER", String.valueOf(activity.getBinding().thirdInput.getText()));
                    // Each '/' becomes '-' before sending, and AccountExistsClickListener turns
                    // '-' back into '/' before registering.
                    intent.putExtra("BIRTHDAY", StringUtils.replace(String.valueOf(activity.getBinding().secondInput.getText()), "/", "-"));
                    intent.putExtra("MOBILE_CODE", String.valueOf(activity.getBinding().seventhInput.getText()));
                    intent.putExtra("MOBILE", String.valueOf(activity.getBinding().fifthInput.getText()));
                    intent.putExtra("TOKEN", accountCheckResponse.getAccessToken());
                    intent.putExtra("TOKEN_EXPIRY", accountCheckResponse.getTokenExpiry());
                    // Only this path adds the full response under DATA; the step-two intent below
                    // does not.
                    intent.putExtra("DATA", accountCheckResponse);
                    activity.startActivity(intent);
                    return;
                }
                Integer errorCode1 = accountCheckResponse.getErrorCode();
                // Worked cases: code 0 with N skips this block and opens step two; code 0 with Y
                // shows the snackbar. A null code, code 0 with any other match value, or any code
                // other than 0 and 86 returns without action.
                if (errorCode1 == null || errorCode1.intValue() != 0 || !NullChecks.areEqual(accountCheckResponse.getEmailMatch(), "N")) {
                    Integer errorCode2 = accountCheckResponse.getErrorCode();
                    if (errorCode2 != null && errorCode2.intValue() == 0 && NullChecks.areEqual(accountCheckResponse.getEmailMatch(), "Y")) {
                        ImageBindingAdapters.showSnackbar(activity, "Email address already in use");
                        return;
                    }
                    return;
                }
                Intent intent2 = new Intent(activity, CreateAccountStep2Activity.class);
                Bundle extras2 = activity.getIntent().getExtras();
                NullChecks.checkNotNull(extras2);
                intent2.putExtras(extras2);
                intent2.putExtra("FIRST_NAME", String.valueOf(activity.getBinding().sixthInput.getText()));
                intent2.putExtra("LAST_NAME", String.valueOf(activity.getBinding().fourthInput.getText()));
                intent2.putExtra("GENDER", String.valueOf(activity.getBinding().thirdInput.getText()));
                intent2.putExtra("BIRTHDAY", StringUtils.replace(String.valueOf(activity.getBinding().secondInput.getText()), "/", "-"));
                intent2.putExtra("MOBILE_CODE", String.valueOf(activity.getBinding().seventhInput.getText()));
                intent2.putExtra("MOBILE", String.valueOf(activity.getBinding().fifthInput.getText()));
                intent2.putExtra("TOKEN", accountCheckResponse.getAccessToken());
                intent2.putExtra("TOKEN_EXPIRY", accountCheckResponse.getTokenExpiry());
                activity.startActivity(intent2);
                return;
            default:
                // A null loading value throws on unboxing; otherwise visibility is 0 for true and
                // 8 for false.
                Boolean it = (Boolean) obj;
                activity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(it.booleanValue() ? 0 : 8);
        }
    }

    public final void showError(String s) {
        int i = this.mAction;
        CreateAccountStep1Activity activity = this.mActivity;
        switch (i) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Error");
                // The message is parsed as HTML, so markup in the error string is rendered; a null
                // error shows an empty message.
                builder.setMessage(Html.fromHtml(s != null ? s : ""));
                builder.setPositiveButton("OK", new DismissDialogClickListener(9));
                builder.create().show();
                return;
            case 1:
                // Actions 1 to 6 attach the error to the input layouts in the same field order as
                // the intents above; a null string clears that field's error.
                activity.getBinding().sixthInputLayout.setError(s);
                return;
            case 2:
                activity.getBinding().fourthInputLayout.setError(s);
                return;
            case 3:
                activity.getBinding().secondInputLayout.setError(s);
                return;
            case 4:
                activity.getBinding().thirdInputLayout.setError(s);
                return;
            case 5:
                activity.getBinding().seventhInputLayout.setError(s);
                return;
            default:
                // onChanged reaches this only with action 6.
                activity.getBinding().fifthInputLayout.setError(s);
        }
    }
}
