package app.home.bind;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.evvemex.aasmartfuel.database.AppDatabase;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.home.HomeFragment;
import com.google.android.material.snackbar.Snackbar;

/**
 * The home tab's snackbar for a sync refused with error 59 (the device's session has ended). Once
 * the snackbar is gone, the signed-out state is kept: the app's data is cleared and the app starts
 * again from the dashboard, as a logout does.
 */
public final class ErrorSnackbarCallback extends Snackbar.Callback {
    public final HomeFragment fragment;

    public ErrorSnackbarCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismissed(Snackbar snackbar, int event) {
        Context context = fragment.getContext();
        if (context == null) {
            return;
        }
        AppDatabase database = AppDatabase.getInstance(context);
        database.partnerDao().clearAll();
        database.notifyDao().deleteAll();
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        fragment.startActivity(intent);
        fragment.requireActivity().finishAffinity();
    }
}
