package app.persistence;

import au.com.melmeren.model.geo.ISpatialObject;
import java.util.UUID;

import static checks.Preconditions.checkNotNull;
import static checks.Preconditions.equal;

/** A row of pending_fence: a fence entered and not yet exited; eventId keys its zone info and entry events. */
public final class PendingFenceEntity {
    public final UUID triggerChainId;
    public final ISpatialObject spatialObject;
    public final long eventId;

    public PendingFenceEntity(UUID triggerChainId, ISpatialObject spatialObject, long eventId) {
        checkNotNull(triggerChainId, "triggerChainId");
        checkNotNull(spatialObject, "spatialObject");
        this.triggerChainId = triggerChainId;
        this.spatialObject = spatialObject;
        this.eventId = eventId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PendingFenceEntity)) {
            return false;
        }
        PendingFenceEntity other = (PendingFenceEntity) o;
        return equal(this.triggerChainId, other.triggerChainId)
                && equal(this.spatialObject, other.spatialObject)
                && this.eventId == other.eventId;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(triggerChainId, spatialObject, eventId);
    }

    @Override
    public String toString() {
        return "PendingFenceEntity(" + "triggerChainId=" + triggerChainId + ", " + "spatialObject=" + spatialObject + ", " + "eventId=" + eventId + ")";
    }
}
