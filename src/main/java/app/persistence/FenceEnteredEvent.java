package app.persistence;

import java.util.UUID;
import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of event_fence_entered: one fence entry of a stored notification. */
public final class FenceEnteredEvent {
    public final long correspondingNotificationId;
    public final UUID fenceId;
    public final String fenceName;
    public final Instant eventTime;
    public final String localEventTime;
    public final long triggerId;

    public FenceEnteredEvent(long correspondingNotificationId, UUID fenceId, String fenceName, Instant eventTime, String localEventTime, long triggerId) {
        checkNotNull(fenceId, "fenceId");
        checkNotNull(fenceName, "fenceName");
        checkNotNull(eventTime, "eventTime");
        checkNotNull(localEventTime, "localEventTime");
        this.correspondingNotificationId = correspondingNotificationId;
        this.fenceId = fenceId;
        this.fenceName = fenceName;
        this.eventTime = eventTime;
        this.localEventTime = localEventTime;
        this.triggerId = triggerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FenceEnteredEvent)) {
            return false;
        }
        FenceEnteredEvent other = (FenceEnteredEvent) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.fenceId, other.fenceId)
                && equal(this.fenceName, other.fenceName)
                && equal(this.eventTime, other.eventTime)
                && equal(this.localEventTime, other.localEventTime)
                && this.triggerId == other.triggerId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, fenceId, fenceName, eventTime, localEventTime, triggerId);
    }

    @Override
    public String toString() {
        return "FenceEnteredEvent(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "fenceId=" + fenceId + ", " + "fenceName=" + fenceName + ", " + "eventTime=" + eventTime + ", " + "localEventTime=" + localEventTime + ", " + "triggerId=" + triggerId + ")";
    }
}
