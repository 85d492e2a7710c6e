/*
 * Reacts to the first sign-up step's LiveData, and mAction picks the handling. Action 0 toggles
 * the progress bar, and actions 1 to 3 route an error string through showError. Any higher action
 * takes a CheckEmailResponse and moves on to CreateAccountStep1Activity, with the entered details
 * added to the incoming extras. showError switches on the same mAction, so an observer's action
 * number decides where its error appears.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import checks.NullChecks;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CheckEmailResponse;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep0Activity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep1Activity;
import ui.passcode.ImageBindingAdapters;

public final class CreateAccountStep0Observer implements Observer {
    public final int mAction;

    public final CreateAccountStep0Activity mActivity;

    public CreateAccountStep0Observer(CreateAccountStep0Activity createAccountStep0Activity, int i) {
        this.mAction = i;
        this.mActivity = createAccountStep0Activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mAction;
        CreateAccountStep0Activity activity = this.mActivity;
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                activity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(it.booleanValue() ? 0 : 8);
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
            default:
                CheckEmailResponse checkEmailResponse = (CheckEmailResponse) obj;
                Bundle extras = activity.getIntent().getExtras();
                if (extras != null) {
                    // EMAIL is read from the view model's genderInfo LiveData and COUNTRY from
                    // countryList.
                    extras.putString("EMAIL", (String) activity.getViewModel().genderInfo.getValue());
                }
                if (extras != null) {
                    extras.putString("COUNTRY", (String) activity.getViewModel().countryList.getValue());
                }
                if (extras != null) {
                    extras.putString("COUNTRY_CODE", checkEmailResponse.getDialCode());
                }
                Intent intent = new Intent(activity, CreateAccountStep1Activity.class);
                // Each put is skipped when the activity was started without extras, and the null
                // check runs before the intent is sent.
                NullChecks.checkNotNull(extras);
                activity.startActivity(intent.putExtras(extras));
        }
    }

    /**
     * Action 1 shows a snackbar, with null shown as empty text, and action 2 sets the email field
     * error. Any other action, which onChanged reaches only with 3, sets the country field error;
     * a null string passed to setError clears the error.
     */
    public final void showError(String s) {
        int i = this.mAction;
        CreateAccountStep0Activity activity = this.mActivity;
        switch (i) {
            case 1:
                ImageBindingAdapters.showSnackbar(activity, s != null ? s : "");
                return;
            case 2:
                activity.getBinding().emailInputLayout.setError(s);
                return;
            default:
                activity.getBinding().countryInputLayout.setError(s);

        }
    }
}
