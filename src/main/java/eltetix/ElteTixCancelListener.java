package eltetix;

import android.content.DialogInterface;

import com.evvemex.aasmartfuel.ui.rewards.eltetix.ElteTixActivity;

import checks.Preconditions;

import dialogs.DialogHost;

/**
 * Cancel handler shared by two owners. Kind 0 expects the target to be a ElteTixActivity and
 * any other kind expects a DialogHost, so a wrong pairing fails at the cast.
 */
public final class ElteTixCancelListener implements DialogInterface.OnCancelListener {
    // Selects which of the shared cancel actions runs.
    public final int kind;
    public final Object target;

    public ElteTixCancelListener(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ElteTixActivity elteTixActivity = (ElteTixActivity) obj;
                Preconditions.checkParameterNotNull(elteTixActivity, "this$0");
                elteTixActivity.onBackPressed();
                return;
            default:
                DialogHost dialogHost = (DialogHost) obj;
                int i2 = DialogHost.MARKER;
                // Cancelling here closes the host's whole activity, not only the dialog.
                dialogHost.activity.finish();
                return;
        }
    }
}
