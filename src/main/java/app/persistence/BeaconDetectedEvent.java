package app.persistence;

import au.com.melmeren.application.model.Proximity;
import java.util.UUID;
import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of event_beacon_detected: one beacon detection of a stored notification or pending beacon. */
public final class BeaconDetectedEvent {
    public final long correspondingNotificationId;
    public final UUID beaconId;
    public final String beaconName;
    public final Proximity proximity;
    public final Instant eventTime;
    public final String localEventTime;
    public final long triggerId;

    public BeaconDetectedEvent(long correspondingNotificationId, UUID beaconId, String beaconName, Proximity proximity, Instant eventTime, String localEventTime, long triggerId) {
        checkNotNull(beaconId, "beaconId");
        checkNotNull(beaconName, "beaconName");
        checkNotNull(proximity, "proximity");
        checkNotNull(eventTime, "eventTime");
        checkNotNull(localEventTime, "localEventTime");
        this.correspondingNotificationId = correspondingNotificationId;
        this.beaconId = beaconId;
        this.beaconName = beaconName;
        this.proximity = proximity;
        this.eventTime = eventTime;
        this.localEventTime = localEventTime;
        this.triggerId = triggerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeaconDetectedEvent)) {
            return false;
        }
        BeaconDetectedEvent other = (BeaconDetectedEvent) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.beaconId, other.beaconId)
                && equal(this.beaconName, other.beaconName)
                && equal(this.proximity, other.proximity)
                && equal(this.eventTime, other.eventTime)
                && equal(this.localEventTime, other.localEventTime)
                && this.triggerId == other.triggerId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, beaconId, beaconName, proximity, eventTime, localEventTime, triggerId);
    }

    @Override
    public String toString() {
        return "BeaconDetectedEvent(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "beaconId=" + beaconId + ", " + "beaconName=" + beaconName + ", " + "proximity=" + proximity + ", " + "eventTime=" + eventTime + ", " + "localEventTime=" + localEventTime + ", " + "triggerId=" + triggerId + ")";
    }
}
