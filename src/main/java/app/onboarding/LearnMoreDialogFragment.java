package app.onboarding;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvemex.aasmartfuel.R;

/**
 * "Learn more" of the onboarding's location page: why the app asks for location access.
 */
public final class LearnMoreDialogFragment extends DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.location_learn_more_title)
                .setMessage(R.string.location_learn_more_message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
