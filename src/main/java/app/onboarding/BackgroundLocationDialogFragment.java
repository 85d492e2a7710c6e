/*
 * Builds the background-location prompt as an AlertDialog and sends clicks on both of its buttons
 * to the listener given at construction. Each button gets its own DialogClickListener, which calls
 * that listener and then dismisses the fragment.
 */
package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.ui.common.ActionClickListener;

import com.evvemex.aasmartfuel.R;

import java.util.Locale;

public final class BackgroundLocationDialogFragment extends DialogFragment {
    /**
     * Holds an ActionClickListener, so that type must implement DialogInterface.OnClickListener
     * for this assignment to compile.
     */
    public final DialogInterface.OnClickListener listener;

    public BackgroundLocationDialogFragment(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        androidx.appcompat.app.AlertDialog.Builder alertDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(requireContext());
        alertDialogBuilder.setTitle(getString(R.string.background_location));
        alertDialogBuilder.setMessage(getString(R.string.background_location_message));
        String string3 = getString(R.string.maybe_later);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.maybe_later)");
        // Locale.ROOT makes the uppercased label independent of the device language; for example,
        // Turkish casing rules would otherwise turn i into a dotted capital I.
        String upperCase = string3.toUpperCase(Locale.ROOT);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        alertDialogBuilder.setPositiveButton(upperCase, new DialogClickListener(this, 0));
        alertDialogBuilder.setNegativeButton(R.string.open_settings, new DialogClickListener(this, 1));
        return alertDialogBuilder.create();
    }
}
