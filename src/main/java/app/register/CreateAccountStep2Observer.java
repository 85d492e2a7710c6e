/*
 * Handles LiveData updates for the second registration step, with caseId choosing one reaction per
 * observed value. An address response fills and opens the city dropdown. A true flag forwards the
 * chosen address and the view-model strings to the third step. A boolean shows or hides the
 * progress bar, and a message string appears as a snackbar. The remaining cases put error text on
 * the phone, address, city, state or country input layouts.
 */
package app.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.lifecycle.Observer;

import app.profile.AddressAdapter;
import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.AddressResponse;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep2Activity;
import com.evvemex.aasmartfuel.ui.register.CreateAccountStep3Activity;
import ui.passcode.ImageBindingAdapters;

// caseId selects which of the activity's LiveData values this observer handles.
public final class CreateAccountStep2Observer implements Observer {
    public final int caseId;

    public final CreateAccountStep2Activity activity;

    public    CreateAccountStep2Observer(CreateAccountStep2Activity activity,int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override public final void onChanged(Object value) {
        switch(caseId) {
            case 0:
                AddressResponse data = (AddressResponse) value;
                // Both the addresses object and its suggestion list must be non-null; otherwise
                // the dropdown is left as it was and not opened.
                if (data.getAddresses() != null && data.getAddresses().getAddressSuggestion() != null) {
                    activity.getBinding().cityInput.setAdapter(new AddressAdapter(activity, data.getAddresses().getAddressSuggestion(), activity));
                    activity.getBinding().cityInput.showDropDown();
                }
                break;
            case 1:
                Boolean it = (Boolean) value;
                if (it.booleanValue()) {
                    // extras is null when the launching intent carried no extras, and then none of
                    // the puts below run.
                    Bundle extras = activity.getIntent().getExtras();
                    if (extras != null) {
                        // The zipInfo value is cast to Parcelable so it can travel in the bundle
                        // under ADDRESS.
                        extras.putParcelable("ADDRESS", (Parcelable) activity.getViewModel().zipInfo.getValue());
                    }
                    if (extras != null) {
                        extras.putString("PASSWORD", (String) activity.getViewModel().hasCurrencyInfo.getValue());
                    }
                    if (extras != null) {
                        extras.putString("CITY", (String) activity.getViewModel().stateList.getValue());
                    }
                    if (extras != null) {
                        extras.putString("STATE", (String) activity.getViewModel().cityList.getValue());
                    }
                    // Step three receives the extras this activity got from earlier steps plus the
                    // four keys added here, so data collected earlier stays available later.
                    Intent intent = new Intent(activity, CreateAccountStep3Activity.class);
                    checks.Preconditions.checkNotNull(extras);
                    activity.startActivity(intent.putExtras(extras));
                }
                break;
            case 2:
                View findViewById = activity.getBinding().getRoot().findViewById(
R.id.progress_bar);
                Boolean it2 = (Boolean) value;
                // 0 and 8 are View.VISIBLE and View.GONE, so true shows the spinner and false
                // removes it from layout.
                findViewById.setVisibility(it2.booleanValue() ? 0 : 8);
                break;
            case 3:
                String it3 = (String) value;
                // A null message becomes an empty snackbar rather than being passed on as null.
                ImageBindingAdapters.showSnackbar(activity, it3 != null ? it3 : "");
                break;
            case 4:
                // A null value clears any error shown on the layout, so each of these cases both
                // sets and removes field errors.
                activity.getBinding().phoneInputLayout.setError((String) value);
                break;
            case 5:
                activity.getBinding().addressInputLayout.setError((String) value);
                break;
            case 6:
                activity.getBinding().cityInputLayout.setError((String) value);
                break;
            case 7:
                activity.getBinding().stateInputLayout.setError((String) value);
                break;
            // The default covers case 8 and any other caseId, which all target the country field.
            default:
                activity.getBinding().countryInputLayout.setError((String) value);
                break;
        }
    }
}
