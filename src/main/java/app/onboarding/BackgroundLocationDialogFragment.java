package app.onboarding;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import app.ui.common.ActionClickListener;

import com.evvemex.aasmartfuel.R;

import java.util.Locale;

/**
 * Dialog about background location. Each of its two buttons forwards the click to listener.
 */
public final class BackgroundLocationDialogFragment extends DialogFragment {
    public final DialogInterface.OnClickListener listener;

    public BackgroundLocationDialogFragment(ActionClickListener listener) {
        this.listener = listener;
    }

    @Override // androidx.fragment.app.DialogFragment
    public final Dialog k() {
        g.i_2 alertDialogBuilder = new g.i_2(requireContext());
        alertDialogBuilder.m(getString(R.string.background_location));
        alertDialogBuilder.i(getString(R.string.background_location_message));
        String string3 = getString(R.string.maybe_later);
        pd.c_2.l(string3, "getString(R.string.maybe_later)");
        // Locale.ROOT keeps the casing independent of the device language, so no language-specific
        // letter mapping applies.
        String upperCase = string3.toUpperCase(Locale.ROOT);
        pd.c_2.l(upperCase, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        alertDialogBuilder.l(upperCase, new DialogClickListener(this, 0));
        // This label is passed as a resource id, so unlike the other button it is not upper-cased.
        alertDialogBuilder.j(R.string.open_settings, new DialogClickListener(this, 1));
        return alertDialogBuilder.f();
    }
}
