package app.rewards;

import android.content.Context;
import android.content.Intent;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;

/**
 * Opens a reward partner's screens (RewardPartnerActivity with the partner in the "PARTNER"
 * extra). With {@code newTask} the activity starts in a new task, as a context that is not an
 * activity requires.
 */
public final class RewardPartnerLauncher {

    private RewardPartnerLauncher() {
    }

    public static void start(Context context, Partner partner, boolean newTask) {
        Intent intent = new Intent(context, RewardPartnerActivity.class);
        intent.putExtra("PARTNER", partner);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void launch(Context context, Partner partner, boolean newTask) {
        start(context, partner, newTask);
    }
}
