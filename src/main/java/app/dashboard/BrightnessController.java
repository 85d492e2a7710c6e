/*
 * Splash-screen condition that keeps the splash visible until the dashboard activity's resumed
 * field becomes true, read again on each query.
 */
package app.dashboard;

import com.evvemex.aasmartfuel.ui.dashboard.DashboardActivity;

public final class BrightnessController implements androidx.core.splashscreen.SplashScreen.KeepOnScreenCondition {
    public final DashboardActivity activity;

    public BrightnessController(DashboardActivity dashboardActivity) {
        this.activity = dashboardActivity;
    }

    @Override
    public boolean shouldKeepOnScreen() {
        return !this.activity.resumed;
    }
}
