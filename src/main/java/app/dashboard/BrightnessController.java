package app.dashboard;

import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;

/**
 * Lets the dashboard activity answer the check through its resumed flag.
 */
public final class BrightnessController implements z2.e_2 {
    public final DashboardActivity activity;

    public BrightnessController(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override // z2.e_2
    public boolean a() {
        // True whenever the activity is not in the resumed state.
        return !this.activity.resumed;
    }
}
