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
