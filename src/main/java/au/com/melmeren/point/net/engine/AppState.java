package au.com.melmeren.point.net.engine;

import java.util.Objects;

import org.threeten.bp.Instant;

/**
 * The app's state when an event happened: location permission, battery level, when the rules
 * were last updated, whether the app was in the foreground, and whether the foreground service ran.
 */
public final class AppState {
    public final LocationPermission locationPermission;
    public final int batteryLevel;
    public final Instant lastRuleUpdate;
    public final AppProcessState viewState;
    public final boolean foregroundServiceEnabled;

    public AppState(LocationPermission locationPermission, int batteryLevel, Instant lastRuleUpdate,
            AppProcessState viewState, boolean foregroundServiceEnabled) {
        this.locationPermission = locationPermission;
        this.batteryLevel = batteryLevel;
        this.lastRuleUpdate = lastRuleUpdate;
        this.viewState = viewState;
        this.foregroundServiceEnabled = foregroundServiceEnabled;
    }

    /**
     * The app's state now, for an event: location permission, battery, the last rules update that
     * the SDK stored in "bdprefs" (lastRuleUpdate, epoch millis), and the view state with whether
     * the SDK's foreground service (BlueDotPointService) runs.
     */
    public static AppState fromContext(android.content.Context context) {
        boolean foregroundService = false;
        android.app.ActivityManager manager =
                (android.app.ActivityManager) context.getSystemService(android.content.Context.ACTIVITY_SERVICE);
        if (manager != null) {
            for (android.app.ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                if ("au.com.melmeren.point.net.engine.BlueDotPointService".equals(info.service.getClassName())
                        && context.getPackageName().equals(info.service.getPackageName()) && info.foreground) {
                    foregroundService = true;
                }
            }
        }
        boolean started = androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState()
                .isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED);
        AppProcessState viewState = started ? AppProcessState.FOREGROUND
                : foregroundService ? AppProcessState.FOREGROUND_SERVICE : AppProcessState.BACKGROUND;
        long lastRules = LocationPrefsStore.getInstance(context).prefs.getLong("lastRuleUpdate", -1L);
        return new AppState(app.error.LocationUtilsKt.getLocationPermissionStatus(context),
                app.error.LocationUtilsKt.getBatteryLevel(context),
                lastRules < 0 ? null : Instant.ofEpochMilli(lastRules), viewState, foregroundService);
    }

    public LocationPermission getLocationPermission() {
        return locationPermission;
    }

    public int getBatteryLevel() {
        return batteryLevel;
    }

    public Instant getLastRuleUpdate() {
        return lastRuleUpdate;
    }

    public AppProcessState getViewState() {
        return viewState;
    }

    public boolean getForegroundServiceEnabled() {
        return foregroundServiceEnabled;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppState)) return false;
        AppState other = (AppState) o;
        return locationPermission == other.locationPermission && batteryLevel == other.batteryLevel
                && Objects.equals(lastRuleUpdate, other.lastRuleUpdate) && viewState == other.viewState
                && foregroundServiceEnabled == other.foregroundServiceEnabled;
    }

    @Override
    public int hashCode() {
        return Objects.hash(locationPermission, batteryLevel, lastRuleUpdate, viewState, foregroundServiceEnabled);
    }

    @Override
    public String toString() {
        return "AppState(locationPermission=" + locationPermission + ", batteryLevel=" + batteryLevel
                + ", lastRuleUpdate=" + lastRuleUpdate + ", viewState=" + viewState
                + ", foregroundServiceEnabled=" + foregroundServiceEnabled + ")";
    }
}
