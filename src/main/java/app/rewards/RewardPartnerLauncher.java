package app.rewards;

import android.content.Context;
import android.content.Intent;

import com.evvemex.aasmartfuel.models.Partner;
import com.evvemex.aasmartfuel.ui.rewards.uber.RewardPartnerActivity;

/**
 * Opens a reward partner's screen (RewardPartnerActivity reads the partner from the "PARTNER"
 * extra). With newTask the screen starts in a new task, as a start from outside an activity needs.
 */
public final class RewardPartnerLauncher {
    private RewardPartnerLauncher() {
    }

    public static void launch(Context context, Partner partner, boolean newTask) {
        Intent intent = new Intent(context, RewardPartnerActivity.class);
        intent.putExtra("PARTNER", partner);
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
