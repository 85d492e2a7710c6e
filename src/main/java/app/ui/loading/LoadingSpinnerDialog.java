/*
 * Shows a blocking loading spinner as a dialog fragment. show catches and logs any exception from
 * the underlying show instead of letting it reach the caller. onStart makes the dialog impossible
 * to dismiss by back press or outside touch and replaces its window background.
 */
package app.ui.loading;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.evvemex.aasmartfuel.R;

public final class LoadingSpinnerDialog extends DialogFragment {
    @Override
    public final void show(FragmentManager fragmentManager, String tag) {
        try {
            super.show(fragmentManager, tag);
        } catch (Exception e) {
            // After a failed show no dialog appears, and callers get no signal beyond this warning
            // log.
            Log.w("LoadingSpinner", e);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.loading_spinner, container, false);
        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // getDialog is read again before each setting, each with a null check, so a fragment
        // without a dialog skips them all.
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }

        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(17170445);
            }
        }

    }


}
