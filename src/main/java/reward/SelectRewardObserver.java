package reward;

import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.SelectRewardResponse;
import com.evvemex.aasmartfuel.ui.countdown_reward.SelectRewardActivity;
import com.google.gson.Gson;

import ui.passcode.ImageBindingAdapters;

/**
 * SelectRewardActivity's observers: 0 the server's answer (a confirmed currency is stored in the
 * cached "data", ticked, and the screen closes with RESULT_OK; a refusal shows its message), 1 the
 * loading state, any other value an error message.
 */
public final class SelectRewardObserver implements Observer<Object> {
    public final SelectRewardActivity activity;
    public final int kind;

    public SelectRewardObserver(SelectRewardActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        SelectRewardActivity activity = this.activity;
        switch (this.kind) {
            case 0: {
                SelectRewardResponse response = (SelectRewardResponse) value;
                Integer errorCode = response.getErrorCode();
                if (errorCode == null || errorCode != 0) {
                    String message = response.getErrorMessage();
                    ImageBindingAdapters.showSnackbar(activity, message != null ? message : "");
                    return;
                }
                DataResponse data = activity.data != null ? activity.data : new DataResponse();
                data.setCurrency(response.getCurrency());
                activity.data = data;
                PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("data", new Gson().toJson(data)).commit();
                activity.updateRewardVisibility();
                activity.setResult(-1);
                activity.finish();
                return;
            }
            case 1: {
                View progressBar = activity.getBinding().getRoot().findViewById(R.id.progress_bar);
                progressBar.setVisibility(Boolean.TRUE.equals(value) ? View.VISIBLE : View.GONE);
                return;
            }
            default:
                ImageBindingAdapters.showSnackbar(activity, String.valueOf(value));
        }
    }
}
