/*
 * Observes LiveData for the one-off transaction screen. Action 0 reads the value as a Boolean
 * loading flag and shows or hides the progress bar, while any other action shows the value as an
 * error toast.
 */
package app.rewards;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

import ui.passcode.ImageBindingAdapters;

public final class OneOffObserver implements Observer {
    public final int action;
    public final OneOffTransactionActivity activity;

    public OneOffObserver(OneOffTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object it) {
        switch (action) {
            case 0: {
                // Unboxing throws on null, so the loading stream must carry true or false.
                int visibility = ((Boolean) it).booleanValue() ? 0 : 8;
                activity.getBinding().getRoot().findViewById(R.id.progress_bar).setVisibility(visibility);
                return;
            }
            default: {
                // A null message becomes an empty toast.
                ImageBindingAdapters.showToast(activity, it != null ? (String) it : "");
                return;
            }
        }

    }
}
