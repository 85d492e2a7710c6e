/*
 * Completes sign-in once a User arrives: it stores the user as JSON, logs a Braze event, and
 * replaces the registration screens with the dashboard.
 */
package app.register;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.Observer;

import com.braze.Braze;
import com.evvemex.aasmartfuel.models.User;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.register.AccountExistsActivity;
import json.JsonParser;

public final class AccountExistsUserObserver implements Observer {
    public final AccountExistsActivity mActivity;

    public AccountExistsUserObserver(AccountExistsActivity accountExistsActivity) {
        this.mActivity = accountExistsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        User user = (User) obj;
        AccountExistsActivity activity = this.mActivity;

        AccountExistsActivity it = activity != null ? activity : null;
        String userString = new JsonParser().toJson(user);
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(it).edit();
        edit.putString("user", userString);
        // commit writes before returning, so the stored user is in place before the dashboard
        // activity starts.
        edit.commit();
        Braze.getInstance(activity).logCustomEvent("logged-in");
        Intent intent = new Intent(activity, DashboardActivity.class);
        intent.setFlags(268468224);
        activity.startActivity(intent);
        // Closes this screen once the dashboard launch has been requested.
        activity.finish();
    }
}
