package dialogs;

import android.app.Activity;

/**
 * The screen a dialog belongs to. Cancelling the dialog through ElteTixCancelListener (any kind
 * but 0) closes the whole host activity.
 */
public final class DialogHost {
    public static final int MARKER = 0;

    public final Activity activity;

    public DialogHost(Activity activity) {
        this.activity = activity;
    }
}
