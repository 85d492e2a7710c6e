package app.persistence;

import au.com.melmeren.point.net.engine.AppProcessState;
import au.com.melmeren.point.net.engine.AppState;
import au.com.melmeren.point.net.engine.LocationPermission;
import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of app_state: the app's state at one trigger event. */
public final class AppStateEntity {
    public final long correspondingTriggerId;
    public final LocationPermission locationPermission;
    public final int batteryLevel;
    public final Instant lastRuleUpdate;
    public final AppProcessState viewState;
    public final boolean foregroundServiceEnabled;
    /** The row id, set once the row is stored or read. */
    public long appStateId;

    public AppStateEntity(long correspondingTriggerId, LocationPermission locationPermission, int batteryLevel, Instant lastRuleUpdate, AppProcessState viewState, boolean foregroundServiceEnabled) {
        checkNotNull(locationPermission, "locationPermission");
        checkNotNull(viewState, "viewState");
        this.correspondingTriggerId = correspondingTriggerId;
        this.locationPermission = locationPermission;
        this.batteryLevel = batteryLevel;
        this.lastRuleUpdate = lastRuleUpdate;
        this.viewState = viewState;
        this.foregroundServiceEnabled = foregroundServiceEnabled;
    }

    public void setRowId(long rowId) {
        this.appStateId = rowId;
    }

    public AppState toAppState() {
        return new AppState(locationPermission, batteryLevel, lastRuleUpdate, viewState, foregroundServiceEnabled);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AppStateEntity)) {
            return false;
        }
        AppStateEntity other = (AppStateEntity) o;
        return this.correspondingTriggerId == other.correspondingTriggerId
                && equal(this.locationPermission, other.locationPermission)
                && this.batteryLevel == other.batteryLevel
                && equal(this.lastRuleUpdate, other.lastRuleUpdate)
                && equal(this.viewState, other.viewState)
                && this.foregroundServiceEnabled == other.foregroundServiceEnabled;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingTriggerId, locationPermission, batteryLevel, lastRuleUpdate, viewState, foregroundServiceEnabled);
    }

    @Override
    public String toString() {
        return "AppStateEntity(" + "correspondingTriggerId=" + correspondingTriggerId + ", " + "locationPermission=" + locationPermission + ", " + "batteryLevel=" + batteryLevel + ", " + "lastRuleUpdate=" + lastRuleUpdate + ", " + "viewState=" + viewState + ", " + "foregroundServiceEnabled=" + foregroundServiceEnabled + ")";
    }
}
