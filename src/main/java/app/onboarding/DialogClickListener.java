/*
 * Button listener for BackgroundLocationDialogFragment: each click goes to the fragment's
 * listener, and then the fragment is dismissed.
 */
package app.onboarding;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    // Selects which of the dialog's buttons this listener belongs to
    public final int kind;
    public final BackgroundLocationDialogFragment fragment;

    public DialogClickListener(BackgroundLocationDialogFragment backgroundLocationDialogFragment, int i) {
        this.kind = i;
        this.fragment = backgroundLocationDialogFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                BackgroundLocationDialogFragment backgroundLocationDialogFragment = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundLocationDialogFragment, "this$0");
                backgroundLocationDialogFragment.listener.onClick(dialogInterface, i);
                // dismiss comes after the callback; if the listener throws, dismiss is never
                // reached.
                backgroundLocationDialogFragment.dismiss();
                return;
            default:
                BackgroundLocationDialogFragment backgroundLocationDialogFragment2 = this.fragment;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(backgroundLocationDialogFragment2, "this$0");
                backgroundLocationDialogFragment2.listener.onClick(dialogInterface, i);
                backgroundLocationDialogFragment2.dismiss();
                return;
        }
    }
}
