package navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.evvemex.aasmartfuel.models.Partner;

import app.partner.PartnerLearnMoreFragment;
import app.rewards.RewardPartnerLauncher;

/**
 * Where the legacy partner screens send a partner: its own reward screens (RewardPartnerActivity)
 * or the learn-more sheet, which reads the partner from its "PARTNER" argument.
 */
public final class PartnerNavigation {

    private PartnerNavigation() {
    }

    public static void openPartner(Context context, Partner partner, boolean newTask) {
        RewardPartnerLauncher.launch(context, partner, newTask);
    }

    public static DialogFragment newDialog(Partner partner) {
        PartnerLearnMoreFragment sheet = new PartnerLearnMoreFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("PARTNER", partner);
        sheet.setArguments(arguments);
        return sheet;
    }
}
