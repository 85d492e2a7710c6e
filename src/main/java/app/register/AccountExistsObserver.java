/*
 * Observes two LiveData streams of the account-exists screen, and mAction picks the handling:
 * action 0 treats the value as a loading flag, any other action treats it as a message.
 */
package app.register;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.register.AccountExistsActivity;
import ui.passcode.ImageBindingAdapters;

public final class AccountExistsObserver implements Observer {
    public final int mAction;

    public final AccountExistsActivity mActivity;

    public AccountExistsObserver(AccountExistsActivity accountExistsActivity, int i) {
        this.mAction = i;
        this.mActivity = accountExistsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mAction;
        AccountExistsActivity activity = this.mActivity;
        switch (i) {
            case 0:
                Boolean it = (Boolean) obj;
                // Visibility is 0 for true and 8 for false; a null value throws
                // NullPointerException on unboxing.
                activity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(it.booleanValue() ? 0 : 8);
                return;
            default:
                String it2 = (String) obj;
                // A null message shows as an empty snackbar.
                ImageBindingAdapters.showSnackbar(activity, it2 != null ? it2 : "");
        }
    }
}
