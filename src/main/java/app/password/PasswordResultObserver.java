/*
 * Reacts to a successful password change on the create-new-password screen by opening
 * ChangePasswordResultActivity for a result. Type 0 observes a CommonResponse and labels the
 * result button with the back-to-account text. Any other type observes a User, first stores it as
 * JSON under the "user" key of the default SharedPreferences, then labels the button with the
 * start-building text.
 */
package app.password;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.password_management.ChangePasswordResultActivity;
import com.evvemex.aasmartfuel.ui.password_management.CreateNewPasswordActivity;
import com.google.gson.Gson;

public final class PasswordResultObserver implements Observer {
    public final int type;
    public final CreateNewPasswordActivity activity;

    public PasswordResultObserver(CreateNewPasswordActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int type = this.type;
        CreateNewPasswordActivity activity = this.activity;
        switch (type) {
            case 0:
                CommonResponse commonResponse = (CommonResponse) obj;
                // The response content is not read; only its arrival triggers the result screen.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), ChangePasswordResultActivity.class).putExtra("RESULT_PAGE_BUTTON_TEXT", activity.getString(R.string.lbl_back_to_account)), 1113);
                return;
            default:
                User user = (User) obj;
                CreateNewPasswordActivity context = activity != null ? activity : null;
                String json = new Gson().toJson(user);
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("user", json);
                // commit writes synchronously, so the stored user is saved before the next screen
                // starts.
                editor.commit();
                // The two types use different request codes, 1113 and 1114, so their results
                // arrive at the activity distinguishable from each other.
                activity.startActivityForResult(new Intent(activity.getApplicationContext(), ChangePasswordResultActivity.class).putExtra("RESULT_PAGE_BUTTON_TEXT", activity.getString(R.string.lbl_start_building)), 1114);
                return;
        }
    }
}
