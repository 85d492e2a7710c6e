package app.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.evvemex.aasmartfuel.R;
import com.evvemex.aasmartfuel.ui.contact.ContactSupportActivity;

/**
 * The rewards screens' help dialog: tells where to get help with rewards and opens the contact
 * support screen on request.
 */
public final class RewardDialog extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.rewards_help_title)
                .setMessage(R.string.rewards_help_message)
                .setPositiveButton(R.string.rewards_help_contact,
                        (dialog, which) -> startActivity(new Intent(requireContext(), ContactSupportActivity.class)))
                .setNegativeButton(R.string.btn_close, (dialog, which) -> dialog.dismiss())
                .create();
    }
}
