package app.home.bind;

import android.text.style.ClickableSpan;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvemex.aasmartfuel.models.DataResponse;
import com.evvemex.aasmartfuel.models.Partner;

import app.rewards.RewardPartnerLauncher;

/**
 * The "Learn more" link of the home tab's automatic-conversion text; kind selects the action.
 * Kind 0: opens the screens of the partner that the balance converts to automatically (the
 * reply's outletName among its reward partners). The partner is found when the span is made: the
 * sync drops the reply's partner list once they are stored.
 */
public final class LearnMoreSpan extends ClickableSpan {
    public final int kind;
    public final Fragment fragment;
    public final Partner partner;

    public LearnMoreSpan(int kind, Fragment fragment, DataResponse response) {
        this.kind = kind;
        this.fragment = fragment;
        this.partner = partnerNamed(response);
    }

    private static Partner partnerNamed(DataResponse response) {
        if (response.getRewards() != null) {
            for (Partner partner : response.getRewards().getPartners()) {
                if (partner.getOutlet_name() != null && partner.getOutlet_name().equals(response.getOutletName())) {
                    return partner;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View widget) {
        switch (kind) {
            case 0:
                if (partner != null) {
                    RewardPartnerLauncher.launch(fragment.requireContext(), partner, false);
                }
                return;
            default:
                return;
        }
    }
}
