/*
 * Observes view-model LiveData for the create-new-password screen and shows it on the
 * ProgressButton. Which constructor is used sets the role: (button, activity) gives type 0, a
 * loading observer, and (activity, button) gives type 1, an error-message observer that shows a
 * toast.
 */
package app.password;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.component.ProgressButton;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;

public final class CreatePasswordObserver implements Observer {
    public final int type;
    public final ProgressButton button;
    public final CreateNewPasswordActivity activity;

    public CreatePasswordObserver(ProgressButton button, CreateNewPasswordActivity activity) {
        this.type = 0;
        this.button = button;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        Context context = this.activity;
        ProgressButton button = this.button;
        switch (type) {
            case 0:
                // Unboxing a null here would throw, so the observed loading value must always be
                // TRUE or FALSE.
                Boolean isLoading = (Boolean) obj;
                if (isLoading) {
                    button.showProgress();
                } else {
                    button.hideProgress();
                    // The create-password label is reapplied each time loading ends, on both
                    // success and failure.
                    String text = context.getString(R.string.lbl_create_password);
                    button.setText(text);
                }
                return;
            default:
                // Toast duration 1 is LENGTH_LONG; the button is re-enabled so the user can try
                // again after an error.
                Toast.makeText(context, (String) obj, 1).show();
                button.setButtonEnabled(true);
                return;
        }
    }

    public CreatePasswordObserver(CreateNewPasswordActivity activity, ProgressButton button) {
        this.type = 1;
        this.activity = activity;
        this.button = button;
    }
}
