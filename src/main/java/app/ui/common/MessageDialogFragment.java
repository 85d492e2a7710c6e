/*
 * Shows a non-cancellable alert with a title, a padded message text and one OK button, all driven
 * by fragment arguments. onCreate reads title and message from the arguments before onCreateDialog
 * uses them. The OK button's ActionClickListener of kind 0 finishes the host activity when the
 * close argument was true.
 */
package app.ui.common;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import checks.Preconditions;

import androidx.appcompat.R;

public final class MessageDialogFragment extends DialogFragment {
    public static final int ownerId = 0;
    /**
     * Set from the boolean close argument, and false when that key is absent.
     */
    public boolean closeOnDismiss;
    public String message;
    public String title;

    @Override // androidx.fragment.app.r_2
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        String str = this.title;
        if (str != null) {
            alertDialogBuilder.setTitle(str);
            TextView textView = new TextView(requireContext());
            textView.setAutoLinkMask(2);
            String str2 = this.message;
            if (str2 != null) {
                textView.setText(str2);
                TypedValue typedValue = new TypedValue();
                int i = 0;
                // Uses the theme's dialogPreferredPadding, converted to pixels for this display,
                // on all four sides; if the theme lacks the attribute, the padding stays 0.
                if (textView.getContext().getTheme().resolveAttribute(R.attr.dialogPreferredPadding, typedValue, true)) {
                    i = TypedValue.complexToDimensionPixelSize(typedValue.data, textView.getContext().getResources().getDisplayMetrics());
                }
                textView.setPadding(i, i, i, i);
                alertDialogBuilder.setView(textView);
                // Both back-press cancelling and touch-outside cancelling are turned off, so only
                // the OK button closes the dialog.
                alertDialogBuilder.setCancelable(false);
                ActionClickListener listener = new ActionClickListener(this, 0);
                alertDialogBuilder.setPositiveButton(com.evvemex.aasmartfuel.R.string.ok, listener);
                Dialog dialog = alertDialogBuilder.create();
                dialog.setCanceledOnTouchOutside(false);
                return dialog;
            }
            Preconditions.throwUninitializedProperty("message");
            throw null;
        }
        Preconditions.throwUninitializedProperty("title");
        throw null;
    }

    @Override // androidx.fragment.app.r_2
    public final void onCreate(Bundle bundle) {
        String str = null;
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            str = arguments.getString("title");
        }
        if (str != null) {
            this.title = str;
            Bundle arguments2 = getArguments();
            String string = arguments2 != null ? arguments2.getString("message") : null;
            if (string != null) {
                this.message = string;
                Bundle arguments3 = getArguments();
                if (arguments3 != null) {
                    this.closeOnDismiss = arguments3.getBoolean("close");
                    return;
                }
                throw new IllegalArgumentException();
            }
            throw new IllegalArgumentException();
        }
        throw new IllegalArgumentException();
    }
}
