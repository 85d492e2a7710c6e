package app.persistence;

import java.util.List;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A pending fence with its zone info and its fence-entry events (keyed by the pending row's eventId). */
public final class PendingFenceWithRelationships {
    public final PendingFenceEntity pendingFence;
    public final NotificationTrigger zoneInfo;
    public final List<FenceEnteredWithRelationships> fenceEnteredEvents;

    public PendingFenceWithRelationships(PendingFenceEntity pendingFence, NotificationTrigger zoneInfo,
                                         List<FenceEnteredWithRelationships> fenceEnteredEvents) {
        checkNotNull(pendingFence, "pendingFence");
        checkNotNull(zoneInfo, "zoneInfo");
        checkNotNull(fenceEnteredEvents, "fenceEnteredEvents");
        this.pendingFence = pendingFence;
        this.zoneInfo = zoneInfo;
        this.fenceEnteredEvents = fenceEnteredEvents;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingFenceWithRelationships)) {
            return false;
        }
        PendingFenceWithRelationships other = (PendingFenceWithRelationships) o;
        return equal(pendingFence, other.pendingFence) && equal(zoneInfo, other.zoneInfo)
                && equal(fenceEnteredEvents, other.fenceEnteredEvents);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(pendingFence, zoneInfo, fenceEnteredEvents);
    }

    @Override
    public String toString() {
        return "PendingFenceWithRelationships(pendingFence=" + pendingFence + ", zoneInfo=" + zoneInfo + ", fenceEnteredEvents=" + fenceEnteredEvents + ")";
    }
}
