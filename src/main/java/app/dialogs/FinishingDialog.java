package app.dialogs;

import android.app.Activity;

/**
 * The target of app.ui.common.ActionClickListener's default kind: a dialog button that closes the
 * activity showing the dialog.
 */
public final class FinishingDialog {
    public final Activity activity;

    public FinishingDialog(Activity activity) {
        this.activity = activity;
    }
}
