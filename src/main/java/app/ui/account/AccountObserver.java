/*
 * LiveData observer for the account screen whose action depends on type. Type 0 toggles the
 * progress bar, type 1 shows a string as a snackbar, and type 2 clears local data and restarts at
 * the dashboard. Any other type stores the string as the user's contact details. onChanged sends
 * every type except 0 and 2 through handleMessage, which switches on type again.
 */
package app.ui.account;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.lifecycle.Observer;

import checks.Preconditions;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.models.CommonResponse;
import com.evvemex.aasmartfuel.ui.account.AccountFragment;
import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;

import com.evvemex.aasmartfuel.database.AppDatabase;

import ui.passcode.ImageBindingAdapters;

public final class AccountObserver implements Observer {
    /**
     * Each branch casts the emitted value differently, so the type must match the LiveData being
     * observed.
     */
    public final int type;

    public final AccountFragment fragment;

    public AccountObserver(AccountFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(final Object p0) {
        switch (this.type) {
            case 0:
                AccountFragment it = fragment;

                // The value must be non-null because it is unboxed when the visibility is chosen.
                Boolean show = (Boolean) p0;
                AccountFragment target = it;
                Context context = it.getContext();
               // Nothing happens while the fragment has no Context.
               if (context != null) {
                   View view = target.getBinding().progressLayout.findViewById(R.id.progress_bar);
                   Preconditions.checkNotNullExpressionValue(show, "it");
                   view.setVisibility(show ? View.VISIBLE : View.GONE);
               }

                break;

            case 1:
                handleMessage((String) p0);
                break;
            case 2:
                AccountFragment owner = fragment;
                // The response is not inspected; any emission triggers the cleanup.
                CommonResponse response = (CommonResponse) p0;
                Context context3 = owner.getContext();
                Preconditions.checkNotNull(context3);
                // Cleanup order: partner table, notification table, default preferences, shown
                // notifications, then a fresh dashboard task.
                AppDatabase database = AppDatabase.getInstance(context3);
                database.partnerDao().clearAll();
                Context context4 = owner.getContext();
                Preconditions.checkNotNull(context4);
                AppDatabase database2 = AppDatabase.getInstance(context4);
                database2.notifyDao().deleteAll();
                Context context5 = owner.getContext();
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context5);
                // commit writes synchronously, so preferences are cleared before the restart
                // begins.
                prefs.edit().clear().commit();
                // The app's notifications are cleared from the shade too.
                NotificationManager notificationManager = (NotificationManager) context5.getSystemService(Context.NOTIFICATION_SERVICE);
                notificationManager.cancelAll();
                Intent intent = new Intent(owner.getContext(), DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK discards the existing task, so Back cannot return to
                // screens from before logout.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                owner.startActivity(intent);
                Activity activity = owner.getActivity();
                if (activity != null) {
                    // finishAffinity also closes the activities beneath this one that share its
                    // affinity.
                    activity.finishAffinity();
                }
                break;
            default:
                handleMessage((String) p0);
                break;
        }
    }

    public final void handleMessage(final String p0) {
        switch (this.type) {
            case 1:
                AccountFragment target = fragment;
                // Null messages and fragments without a Context are ignored.
                if (target.getContext() != null && p0 != null) {
                    Preconditions.checkNotNullExpressionValue(p0, "it");
                    Context context2 = target.getContext();
                    Preconditions.checkNotNull(context2);
                    ImageBindingAdapters.showSnackbar(context2, p0);
                }
                return;
            default:
                final AccountFragment it = fragment;


                final String content = p0;
                Context context = it.getContext();
                // putString with a null value acts like removing the key, so a null emission
                // erases the stored contact details.
                SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
                editor.putString("USER_CONTACT_DETAILS", content);
                editor.commit();

                return;
        }
    }
}
