package app.persistence;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A pending beacon with its zone info and its one detection event (keyed by the pending row's eventId). */
public final class PendingBeaconWithRelationships {
    public final SpatialEventEntity pendingBeacon;
    public final NotificationTrigger zoneInfo;
    public final BeaconDetectedWithRelationships beaconDetectedEvent;

    public PendingBeaconWithRelationships(SpatialEventEntity pendingBeacon, NotificationTrigger zoneInfo,
                                          BeaconDetectedWithRelationships beaconDetectedEvent) {
        checkNotNull(pendingBeacon, "pendingBeacon");
        checkNotNull(zoneInfo, "zoneInfo");
        checkNotNull(beaconDetectedEvent, "beaconDetectedEvent");
        this.pendingBeacon = pendingBeacon;
        this.zoneInfo = zoneInfo;
        this.beaconDetectedEvent = beaconDetectedEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingBeaconWithRelationships)) {
            return false;
        }
        PendingBeaconWithRelationships other = (PendingBeaconWithRelationships) o;
        return equal(pendingBeacon, other.pendingBeacon) && equal(zoneInfo, other.zoneInfo)
                && equal(beaconDetectedEvent, other.beaconDetectedEvent);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(pendingBeacon, zoneInfo, beaconDetectedEvent);
    }

    @Override
    public String toString() {
        return "PendingBeaconWithRelationships(pendingBeacon=" + pendingBeacon + ", zoneInfo=" + zoneInfo + ", beaconDetectedEvent=" + beaconDetectedEvent + ")";
    }
}
