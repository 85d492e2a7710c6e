/*
 * Handles dialog buttons on the one-off transaction screen. Both branches open DashboardActivity
 * on tab 1 with a fixed flag set, so the action code makes no difference.
 */
package app.rewards;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;
import com.evvemex.aasmartfuel.ui.one_off.OneOffTransactionActivity;

public final class OneOffDialogListener implements DialogInterface.OnClickListener {
    public final int action;
    public final OneOffTransactionActivity activity;

    public OneOffDialogListener(OneOffTransactionActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Context context = activity;
        switch (action) {
            case 0: {
                // Uses the same raw flag value and TAB extra as ConnectAccountDialogListener, so
                // these screens reach the dashboard the same way.
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            }
            default: {
                Intent intent = new Intent(context, DashboardActivity.class);
                intent.putExtra("TAB", 1);
                intent.setFlags(268468224);
                context.startActivity(intent);
                return;
            }
        }
    }

}
