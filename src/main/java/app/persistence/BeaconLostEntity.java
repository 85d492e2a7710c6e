package app.persistence;

import au.com.melmeren.application.model.Proximity;
import java.util.UUID;
import org.threeten.bp.Instant;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of event_beacon_lost: one beacon loss of a stored notification, with its dwell time. */
public final class BeaconLostEntity {
    public final long correspondingNotificationId;
    public final UUID beaconId;
    public final String beaconName;
    public final Proximity proximity;
    public final long dwellTime;
    public final Instant eventTime;
    public final String localEventTime;
    public final long triggerId;

    public BeaconLostEntity(long correspondingNotificationId, UUID beaconId, String beaconName, Proximity proximity, long dwellTime, Instant eventTime, String localEventTime, long triggerId) {
        checkNotNull(beaconId, "beaconId");
        checkNotNull(beaconName, "beaconName");
        checkNotNull(proximity, "proximity");
        checkNotNull(eventTime, "eventTime");
        checkNotNull(localEventTime, "localEventTime");
        this.correspondingNotificationId = correspondingNotificationId;
        this.beaconId = beaconId;
        this.beaconName = beaconName;
        this.proximity = proximity;
        this.dwellTime = dwellTime;
        this.eventTime = eventTime;
        this.localEventTime = localEventTime;
        this.triggerId = triggerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BeaconLostEntity)) {
            return false;
        }
        BeaconLostEntity other = (BeaconLostEntity) o;
        return this.correspondingNotificationId == other.correspondingNotificationId
                && equal(this.beaconId, other.beaconId)
                && equal(this.beaconName, other.beaconName)
                && equal(this.proximity, other.proximity)
                && this.dwellTime == other.dwellTime
                && equal(this.eventTime, other.eventTime)
                && equal(this.localEventTime, other.localEventTime)
                && this.triggerId == other.triggerId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(correspondingNotificationId, beaconId, beaconName, proximity, dwellTime, eventTime, localEventTime, triggerId);
    }

    @Override
    public String toString() {
        return "BeaconLostEntity(" + "correspondingNotificationId=" + correspondingNotificationId + ", " + "beaconId=" + beaconId + ", " + "beaconName=" + beaconName + ", " + "proximity=" + proximity + ", " + "dwellTime=" + dwellTime + ", " + "eventTime=" + eventTime + ", " + "localEventTime=" + localEventTime + ", " + "triggerId=" + triggerId + ")";
    }
}
